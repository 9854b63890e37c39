package com.beldevo.lyyhds.util;

class UpdateDownloadThread extends Thread {
	final MainGetUpdate getUpdate;

	UpdateDownloadThread(MainGetUpdate getUpdate) {
		this.getUpdate = getUpdate;
	}

	@Override
	public void run() {
		MainGetUpdate.access$1800(getUpdate, MainGetUpdate.access$1400(getUpdate));
	}
}
