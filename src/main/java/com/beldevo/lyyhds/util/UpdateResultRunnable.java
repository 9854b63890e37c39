/*
 * Keeps a result code and bundle from construction so MainGetUpdate.sendResult can run with them
 * later, on whichever thread runs this.
 */
package com.beldevo.lyyhds.util;

import android.os.Bundle;

class UpdateResultRunnable implements Runnable {
	final MainGetUpdate getUpdate;
	private final int resultCode;
	private final Bundle resultData;

	UpdateResultRunnable(MainGetUpdate getUpdate, int resultCode, Bundle resultData) {
		this.getUpdate = getUpdate;
		this.resultCode = resultCode;
		this.resultData = resultData;
	}

	@Override
	public void run() {
		MainGetUpdate.sendResult(getUpdate, resultCode, resultData);
	}
}
