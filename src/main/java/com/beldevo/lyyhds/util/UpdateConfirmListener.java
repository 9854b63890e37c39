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

	UpdateConfirmListener(MainGetUpdate getUpdate, DialogBuilder d) {
		this.getUpdate = getUpdate;
		dialog = d;
	}

	@Override
	public native void onClick(View v);

}
