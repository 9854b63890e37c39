package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.beldevo.lyyhds.R;

/**
 * 等待Dialog
 * 
 */
public class WaitingDialogUtil {
	/**
	 * Only one dialog is tracked; calling show again dismisses the previous one first.
	 */
	private static Dialog dialog;

	public static void dismiss() {
		// Safe to call before any show; the dialog reference is cleared after dismiss.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void show(Context context, String message) {
			dismiss();
			dialog = new Dialog(context, R.style.progress_dialog);
			dialog.setContentView(R.layout.view_dialog_waiting);
			Window dialogWindow = dialog.getWindow();
			// A transparent window background leaves only the layout's own drawing visible.
			dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
			TextView msg = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
			// A null message falls back to a default "please wait" text; an empty string is shown
			// as it is.
			if (message == null) message = "请稍候...";
			msg.setText(message);
			dialog.show();
	}
}
