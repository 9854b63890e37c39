/*
 * Runnable that, on whatever thread starts it, has a StoneDetailDialog click listener run its
 * router function with the JSON it stored.
 */
package com.beldevo.lyyhds.view;

import com.ali.fixHelper;

class CallbackRunner implements Runnable {
	final StoneDetailDialog.DetailClickListener callback;

	static {
		fixHelper.fixfunc(new int[]{1199, 1});
	}

	CallbackRunner(StoneDetailDialog.DetailClickListener listener) {
		callback = listener;
	}

	@Override
	public void run() {
		StoneDetailDialog.DetailClickListener.runFunction(callback);
	}
}
