package com.beldevo.lyyhds.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * Button handler for an InputDialog; it reads the edit text and callback through the owner's
 * accessors.
 */
class InputClickListener implements View.OnClickListener {

	final InputDialog owner;

	static {
		fixHelper.fixfunc(new int[]{1159, 1});
	}

	InputClickListener(InputDialog dialog) {
		owner = dialog;
	}

	@Override
	public native void onClick(View view);
}
