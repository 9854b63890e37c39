package com.beldevo.lyyhds.common;

import android.content.Context;

/**
 * Runs a router login off the main thread. It reads the current Wi-Fi SSID, then calls
 * NetUtils.initRouterConfig. Any exception is swallowed, so a failed attempt ends the thread
 * without a report.
 */
class RouterInitThread extends Thread {
	private final Context context;
	private final boolean showDialog;
	private final boolean isFcw;
	
	RouterInitThread(Context context, boolean showDialog, boolean isFcw) {
		this.context = context;
		this.showDialog = showDialog;
		this.isFcw = isFcw;
	}
	@Override
	public void run() {
		String ssid = NetUtils.getCurrentWifiSsid(context);

		try {
			NetUtils.initRouterConfig(context, ssid, showDialog, isFcw);
		} catch (Exception e) {

		}

	}
}
