package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

class UpdateRunnable implements Runnable {
	final MainGetUpdate updateGetter;

	static {
		fixHelper.fixfunc(new int[]{1239, 1});
	}

	UpdateRunnable(MainGetUpdate updateGetter) {
		this.updateGetter = updateGetter;
	}

	@Override
	public native void run();
}
