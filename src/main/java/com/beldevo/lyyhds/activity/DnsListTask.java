/*
 * Runs a DeviceScanner off the UI thread, then passes its entries with the owning
 * RouterClickHandler to showRouters on the UI thread.
 */
package com.beldevo.lyyhds.activity;

import android.os.AsyncTask;

import com.beldevo.lyyhds.common.DeviceScanner;
import com.beldevo.lyyhds.common.ScanEntry;

import java.util.List;

class DnsListTask extends AsyncTask<Void, Void, List<ScanEntry>> {
	final MgtRouterActivity.RouterClickHandler owner;

	DnsListTask(MgtRouterActivity.RouterClickHandler owner) {
		this.owner = owner;
	}

	@Override
	protected List<ScanEntry> doInBackground(Void... params) {
		return new DeviceScanner().getEntries();
	}

	@Override
	protected void onPostExecute(List<ScanEntry> result) {
		MgtRouterActivity.RouterClickHandler.showRouters(owner, result);
	}
}
