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
		if (CategoryPopup.getListener(owner) != null)
			CategoryPopup.getListener(owner).onItemSelected((ShareItem) CategoryPopup.getItems(owner).get(position), position);
	}

}
