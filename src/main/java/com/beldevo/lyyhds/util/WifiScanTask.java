/*
 * Timer task that asks WifiAdmin for one WiFi scan on each run; the results reach WifiReceiver as
 * a broadcast.
 */
package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

import java.util.TimerTask;

class WifiScanTask extends TimerTask {
	final WifiAdmin admin;

	static {
		fixHelper.fixfunc(new int[]{674, 1});
	}

	WifiScanTask(WifiAdmin admin) {
		this.admin = admin;
	}

	@Override
	public void run() {
		admin.startScan();
	}
}
