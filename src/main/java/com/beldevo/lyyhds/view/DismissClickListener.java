/*
 * Click wrapper for a DialogBuilder's extra button: it runs the caller's listener with the same
 * view, if one was given, and then dismisses the owning dialog.
 */
package com.beldevo.lyyhds.view;

import android.view.View;

import com.ali.fixHelper;

class DismissClickListener implements View.OnClickListener {

	final DialogBuilder owner;
	private final View.OnClickListener wrappedListener;

	static {
		fixHelper.fixfunc(new int[]{965, 1});
	}

	DismissClickListener(DialogBuilder builder, View.OnClickListener listener) {
		owner = builder;
		wrappedListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (wrappedListener != null)
			wrappedListener.onClick(v);
		owner.dismiss();
	}

}
