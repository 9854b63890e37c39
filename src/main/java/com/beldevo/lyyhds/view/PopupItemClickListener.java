package com.beldevo.lyyhds.view;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.util.ShareItem;

/**
 * Forwards list clicks to the owner's listener, which may be null until setItemSelectListener is
 * called.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryPopup owner;

	static {
		fixHelper.fixfunc(new int[]{1183, 1});
	}

	PopupItemClickListener(CategoryPopup popup) {
		owner = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (CategoryPopup.access$700(owner) != null)
			CategoryPopup.access$700(owner).onItemSelected((ShareItem) CategoryPopup.access$1000(owner).get(position), position);
	}

}
