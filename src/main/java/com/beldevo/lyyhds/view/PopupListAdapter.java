package com.beldevo.lyyhds.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

/**
 * Adapter over the owner's items list, read through access$1000, so changes to that list show up
 * after a data-set refresh.
 */
class PopupListAdapter extends BaseAdapter {

	final CategoryPopup owner;

	static {
		fixHelper.fixfunc(new int[]{1160, 1161, 1162, 1163});
	}

	PopupListAdapter(CategoryPopup popup) {
		super();
		owner = popup;
	}

	@Override
	public native int getCount();

	/**
	 * 获得具体Item数据
	 */
	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	/**
	 * 按布局设置数据
	 */
	@Override
	public native View getView(int position, View convertView, ViewGroup parent);
}
