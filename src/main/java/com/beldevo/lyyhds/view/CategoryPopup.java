/*
 * Drop-down popup that lists ShareItem entries under an anchor view. addItem only appends to the
 * list and marks it changed; show() then binds a fresh PopupListAdapter and places the window
 * below the anchor's right edge. A PopupItemClickListener reads the items and the select listener
 * through the static accessors and reports the chosen item with its position.
 */
package com.beldevo.lyyhds.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.util.ScreenUtil;
import com.beldevo.lyyhds.util.ShareItem;

import java.util.ArrayList;

public class CategoryPopup extends PopupWindow {

	private final int[] location = new int[2];
	protected final int maxVisibleItems = 10;
	private Context context;
	private ListView listView;
	private int screenWidth, screenHeight;
	private Rect bounds = new Rect();
	/**
	 * True from an addItem until the next bind, so show() builds a new adapter only when items
	 * were added since the last show.
	 */
	private boolean hasData;
	private int index = 0;
	private ArrayList<ShareItem> items = new ArrayList<ShareItem>();
	private ItemSelectListener listener;

	public interface ItemSelectListener {
		public void onItemSelected(ShareItem item, int position);
	}

	static {
		fixHelper.fixfunc(new int[]{1142, 1143, 1144, 1145, 1146});
	}

	public CategoryPopup(Context context, int w, int h) {
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = ScreenUtil.getScreenWidth(this.context);
		screenHeight = ScreenUtil.getScreenHeight(this.context);
		setWidth(w);
		setHeight(h);
		// Gives the popup a background drawable; on earlier Android releases PopupWindow needs one
		// for outside touches and back to dismiss it.
		setBackgroundDrawable(new BitmapDrawable());

		View view = LayoutInflater.from(this.context).inflate(R.layout.main_popup, null);
		setContentView(view);
		// Runs after setContentView because initList() works on the inflated view.
		initList();
	}

	static ItemSelectListener getListener(CategoryPopup popup) {
		return popup.listener;
	}

	private void initList() {
		listView = (ListView) getContentView().findViewById(R.id.popup_list);
		listView.setOnItemClickListener(new PopupItemClickListener(this));
	}

	static ArrayList getItems(CategoryPopup popup) {
		return popup.items;
	}

	private void bindItems() {
		hasData = false;
		listView.setAdapter(new PopupListAdapter(this));
	}

	static Context getContext(CategoryPopup popup) {
		return popup.context;
	}

	public void show(View anchor) {
		anchor.getLocationOnScreen(location);
		// Holds the anchor's screen rectangle; only its right and bottom edges are used below.
		bounds.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
		if (hasData)
			bindItems();
		// With TOP|RIGHT gravity, x counts from the screen's right edge, so this lines up the
		// popup's right edge with the anchor's: on a 1080-wide screen with the anchor's right at
		// 1000, x = 80, and y = bounds.bottom puts the popup just under the anchor.
		showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, screenWidth - bounds.right, bounds.bottom);
	}

	public void addItem(ShareItem item) {
		items.add(item);
		hasData = true;
	}

	public void setItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}
}
