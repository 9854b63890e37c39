/*
 * Calls MgtRouterActivity.startDownload for its owner on whichever thread runs it.
 */
package com.beldevo.lyyhds.activity;

class FirmwareDownloadRunnable implements Runnable {
	final MgtRouterActivity owner;

	FirmwareDownloadRunnable(MgtRouterActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MgtRouterActivity.startDownload(owner);
	}
}
