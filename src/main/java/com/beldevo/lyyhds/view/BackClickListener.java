package com.beldevo.lyyhds.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * Default back action for Tittle, installed in its constructor.
 */
class BackClickListener implements View.OnClickListener {

	final Tittle owner;

	static {
		fixHelper.fixfunc(new int[]{919, 1});
	}

	BackClickListener(Tittle tittle) {
		owner = tittle;
	}

	@Override
	public native void onClick(View v);
}
