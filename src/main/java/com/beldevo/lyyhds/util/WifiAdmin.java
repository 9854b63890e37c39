/*
 * Connects the phone to a given WiFi network once that network comes into range. connect replaces
 * any saved entry for the SSID, shows a loading dialog through the handler, and turns WiFi on if
 * it is off. It also starts a timer that scans every five seconds. Each scan-results broadcast
 * checks for the SSID, and a hit enables the saved network, stops the timer and receiver, and
 * closes the dialog.
 */
package com.beldevo.lyyhds.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class WifiAdmin {
	private WifiManager wifiManager;
	private WifiReceiver wifiReceiver;
	private Context context;
	private LoadingDialog dialog = null;
	private String ssid, password, securityType;
	private static String TAG = null;
	@SuppressLint("HandlerLeak")
	Handler handler = new WifiHandler(this);
	static {
		fixHelper.fixfunc(new int[]{710, 711, 712, 713, 714, 715});
		initTag();
	}
	TimerTask scanTask = new WifiScanTask(this);

	public WifiAdmin(Context context) {
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		this.context = context;
		wifiReceiver = new WifiReceiver();
	}

	static void initTag() {
		TAG = WifiAdmin.class.getSimpleName();
	}

	static LoadingDialog getDialog(WifiAdmin admin) {
		return admin.dialog;
	}

	static void setDialog(WifiAdmin admin, LoadingDialog dialog) {
		admin.dialog = dialog;
	}

	static Context getContext(WifiAdmin admin) {
		return admin.context;
	}

	/**
	 * Whether WiFi is on.
	 */
	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	/**
	 * Turns WiFi on or off.
	 */
	public void setWifiEnabled(boolean enabled) {
		wifiManager.setWifiEnabled(enabled);
	}

	/**
	 * Whether the last scan saw ssid.
	 */
	public boolean isInScanResults(String ssid) {
		for (ScanResult result : wifiManager.getScanResults())
			if (ssid.equals(result.SSID))
				return true;
		return false;
	}

	/**
	 * Starts a scan; WifiReceiver hears its results.
	 */
	public boolean startScan() {
		return wifiManager.startScan();
	}

	/**
	 * Joins the phone's network of ssid, then stops scanning and closes the loading dialog.
	 */
	public void joinNetwork(String ssid) {
		scanTask.cancel();
		// connect registered the receiver, and unregisterReceiver throws IllegalArgumentException
		// for one that is not registered, so connect must come before each join.
		context.unregisterReceiver(wifiReceiver);
		for (WifiConfiguration config : wifiManager.getConfiguredNetworks())
			if (config.SSID.equals("\"" + ssid + "\""))
				wifiManager.enableNetwork(config.networkId, true);
		handler.sendEmptyMessage(1);
	}

	/**
	 * Re-makes the phone's network of ssid with password (securityType null: an open network)
	 * and joins it once a scan sees ssid, showing the loading dialog meanwhile. Returns the
	 * network.
	 */
	public WifiConfiguration connect(String ssid, String password,
			String securityType) {
		this.ssid = ssid;
		this.password = password;
		this.securityType = securityType;
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"" + ssid + "\"";
		// A null security type means an open network; any other value, whatever it is, is treated
		// as a passphrase network.
		if (securityType == null)
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		else
			config.preSharedKey = "\"" + password + "\"";
		for (WifiConfiguration old : wifiManager.getConfiguredNetworks())
			if (old.SSID.equals(config.SSID))
				wifiManager.removeNetwork(old.networkId);
		wifiManager.addNetwork(config);
		handler.sendEmptyMessage(0);
		context.registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		if (!isWifiEnabled())
			setWifiEnabled(true);
		// A daemon timer runs the first scan at once and then one every 5000 ms until joinNetwork
		// cancels the task.
		new Timer(true).schedule(scanTask, 0, 5000);
		return config;
	}

	public class WifiReceiver extends BroadcastReceiver {
		static {
			fixHelper.fixfunc(new int[]{1148, 1});
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (isInScanResults(ssid))
				joinNetwork(ssid);
		}
	}

}
