/*
 * Click wrapper for a DialogBuilder's cancel button: it dismisses the owning dialog first, then
 * passes the click to the caller's listener if one was given.
 */
package com.beldevo.lyyhds.view;

import android.view.View;

import com.ali.fixHelper;

class NegativeClickListener implements View.OnClickListener {

	final DialogBuilder owner;
	private final View.OnClickListener wrappedListener;

	static {
		fixHelper.fixfunc(new int[]{986, 1});
	}

	NegativeClickListener(DialogBuilder builder,
						  View.OnClickListener listener) {
		owner = builder;
		wrappedListener = listener;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
		if (wrappedListener != null)
			wrappedListener.onClick(view);
	}
}
