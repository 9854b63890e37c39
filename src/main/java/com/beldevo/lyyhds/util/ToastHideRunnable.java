/*
 * Cancels ToastUtil's shared toast; it is posted with a delay to end that toast.
 */
package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

class ToastHideRunnable implements Runnable {
	static {
		fixHelper.fixfunc(new int[]{1167, 1});
	}

	@Override
	public void run() {
		ToastUtil.getToast().cancel();
	}
}
