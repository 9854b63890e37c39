/*
 * Shows and hides WifiAdmin's loading dialog on the handler's thread.
 */
package com.beldevo.lyyhds.util;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.view.LoadingDialog;

class WifiHandler extends Handler {
	final WifiAdmin admin;

	static {
		fixHelper.fixfunc(new int[]{628, 1});
	}

	WifiHandler(WifiAdmin admin) {
		this.admin = admin;
	}

	@Override
	public void handleMessage(Message msg) {
		// what 0 creates and shows the dialog with the connecting text; any other value hides the
		// dialog stored by the last 0, so a 0 must come first.
		if (msg.what == 0) {
			LoadingDialog dialog = LoadingDialog.createLoadingDialog(WifiAdmin.getContext(admin));
			WifiAdmin.setDialog(admin, dialog.setMessage(WifiAdmin.getContext(admin).getString(R.string.wifi_connecting)));
			dialog.setShown(true);
		} else
			WifiAdmin.getDialog(admin).setShown(false);
	}
}
