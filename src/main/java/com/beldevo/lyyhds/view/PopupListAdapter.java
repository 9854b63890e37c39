/*
 * Adapter for CategoryPopup's list that turns each ShareItem into a text row with its label and an
 * icon on the left.
 */
package com.beldevo.lyyhds.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.util.ShareItem;

/**
 * Adapter over the owner's items list, read through getItems, so changes to that list show up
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
	public int getCount() {
		return CategoryPopup.getItems(owner).size();
	}

	/**
	 * 获得具体Item数据
	 */
	@Override
	public Object getItem(int position) {
		return CategoryPopup.getItems(owner).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 按布局设置数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given, on the assumption that every row this adapter
		// makes is a plain TextView; otherwise it builds one with the popup's context.
		TextView text = convertView != null ? (TextView) convertView : new TextView(CategoryPopup.getContext(owner));
		ShareItem item = (ShareItem) getItem(position);
		text.setText(item.label);
		// The padding and the icon gap are raw pixels, not dp, so they look smaller on denser
		// screens.
		text.setPadding(16, 16, 16, 16);
		text.setCompoundDrawablePadding(8);
		text.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
		return text;
	}
}
