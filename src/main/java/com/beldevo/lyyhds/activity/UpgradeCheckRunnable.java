/*
 * Calls MgtRouterActivity.checkUpgrade for its owner on whichever thread runs it.
 */
package com.beldevo.lyyhds.activity;

class UpgradeCheckRunnable implements Runnable {
	final MgtRouterActivity owner;

	UpgradeCheckRunnable(MgtRouterActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MgtRouterActivity.checkUpgrade(owner);
	}
}
