/*
 * Wakes a thread that waits on a CountDownLatch once a download callback fires.
 */
package com.beldevo.lyyhds.common;

import java.util.concurrent.CountDownLatch;

class LatchCallback implements com.beldevo.lyyhds.util.HttpUtil.DownloadCallback {
	private final CountDownLatch latch;

	LatchCallback(CountDownLatch latch) {
		this.latch=latch;
	}
	@Override
	public void onDownloaded() {
		// With a one-count latch, the first call releases the waiter. Further calls do nothing,
		// because the count stays at zero.
		latch.countDown();
	}
}
