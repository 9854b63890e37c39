/*
 * On its own thread, reads MainGetUpdate's download URL and passes it to MainGetUpdate.download.
 */
package com.beldevo.lyyhds.util;

class UpdateDownloadThread extends Thread {
	final MainGetUpdate getUpdate;

	UpdateDownloadThread(MainGetUpdate getUpdate) {
		this.getUpdate = getUpdate;
	}

	@Override
	public void run() {
		MainGetUpdate.download(getUpdate, MainGetUpdate.getDownloadUrl(getUpdate));
	}
}
