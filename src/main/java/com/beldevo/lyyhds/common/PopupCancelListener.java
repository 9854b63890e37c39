package com.beldevo.lyyhds.common;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses its popup on click, which also fires the popup's dismiss listener.
 */
class PopupCancelListener implements View.OnClickListener {
	private final PopupWindow popupWindow;

	PopupCancelListener(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {

		popupWindow.dismiss();
	}
}
