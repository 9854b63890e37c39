package com.beldevo.lyyhds.common;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Resets the activity window's alpha to fully opaque when the popup closes, undoing the dimming
 * from showBottomPopup. The context must be an Activity.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	private final Context context;

	PopupDismissListener(Context context) {
		this.context = context;
	}

	@Override
	public void onDismiss() {  
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();  
        lp.alpha = 1f;  
        ((Activity) context).getWindow().setAttributes(lp);  
	}
}
