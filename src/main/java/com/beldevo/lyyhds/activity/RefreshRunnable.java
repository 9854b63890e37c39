/*
 * Asks uiHandler for a refresh and re-queues itself, so it repeats every 3 s while queued.
 */
package com.beldevo.lyyhds.activity;

class RefreshRunnable implements Runnable {
	final MainActivity owner;

	RefreshRunnable(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.uiHandler.sendEmptyMessage(0);
		owner.uiHandler.postDelayed(this, 3000);
	}
}
