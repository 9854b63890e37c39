/*
 * Cancel button of the update dialog: it only closes the dialog, so nothing is downloaded.
 */
package com.beldevo.lyyhds.util;

import android.view.View;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.DialogBuilder;

class UpdateCancelListener implements View.OnClickListener {
	final MainGetUpdate getUpdate;
	private final DialogBuilder dialog;

	static {
		fixHelper.fixfunc(new int[]{1130, 1});
	}

	UpdateCancelListener(MainGetUpdate update, DialogBuilder dialog) {
		getUpdate = update;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
