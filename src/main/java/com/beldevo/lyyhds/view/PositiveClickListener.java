/*
 * Click wrapper for a DialogBuilder's confirm button: it dismisses the owning dialog first, then
 * hands the same view to the caller's listener when one was given.
 */
package com.beldevo.lyyhds.view;

import android.view.View;

import com.ali.fixHelper;

class PositiveClickListener implements View.OnClickListener {

	final DialogBuilder owner;
	private final View.OnClickListener wrappedListener;

	static {
		fixHelper.fixfunc(new int[]{996, 1});
	}

	PositiveClickListener(DialogBuilder builder,
						  View.OnClickListener listener) {
		owner = builder;
		wrappedListener = listener;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
		if (wrappedListener != null)
			wrappedListener.onClick(v);
	}
}
