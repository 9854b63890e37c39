/*
 * Runs StoneOp.scanDNS on its own thread, then signals the latch callback.
 */
package com.beldevo.lyyhds.common;

class DnsScanThread extends Thread {
	private final LatchCallback callback;

	DnsScanThread(LatchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		StoneOp.scanDNS();
		callback.onDownloaded();
	}
}
