/*
 * Confirm button of the update dialog; it starts the download of the offered version.
 */
package com.beldevo.lyyhds.util;

import android.view.View;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.DialogBuilder;

class UpdateConfirmListener implements View.OnClickListener {
	final MainGetUpdate getUpdate;
	private final DialogBuilder dialog;

	static {
		fixHelper.fixfunc(new int[]{1150, 1});
	}

	UpdateConfirmListener(MainGetUpdate getUpdate, DialogBuilder dialog) {
		this.getUpdate = getUpdate;
		this.dialog = dialog;
	}

	/**
	 * Downloads the newer version's file (the dialog is already closed).
	 */
	@Override
	public void onClick(View v) {
		// For example, version 1.2.3 gives update-1.2.3.apk. It is set before the thread starts
		// because both the download and the installer read it.
		MainGetUpdate.setFileName(getUpdate, "update-" + MainGetUpdate.getLatestVersion(getUpdate) + ".apk");
		new UpdateDownloadThread(getUpdate).start();
	}

}
