package com.beldevo.lyyhds.activity;

class RefreshRunnable implements Runnable {
	final MainActivity owner;

	RefreshRunnable(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
	}
}
