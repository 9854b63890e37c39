package com.beldevo.lyyhds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.NetworkCheckConfig;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.common.StoneOp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import cloud.CloudServer;

/**
 * The phone of the tests and of StartApp: its WiFi is the stand-in router's (gateway 127.0.0.1),
 * the cloud server stand-in listens, and the router and the app's login state start afresh.
 */
public class Phone {
	public static final String SSID = "HomeRouter";

	/**
	 * Starts CloudServer on every call; MgtRouterActivityTest stops it mid-test, so later tests
	 * rely on this restart.
	 */
	public static Context setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		StoneL.reset();
		StoneInfo.setRouterUser("");
		StoneInfo.setRouterPswd("");
		StoneInfo.setRouterSSID("");
		StoneInfo.setRouterIsSupport(false);
		StoneInfo.setRouterHasInited(false);
		NetUtils.routerConfig = null;
		NetworkCheckConfig.checkNetwork = false;
		CloudServer.start(context.getResources().getInteger(R.integer.cloud_tcp_port),
				context.getResources().getInteger(R.integer.cloud_http_port));
		connectWifi(context, true);
		return context;
	}

	/** Logs in to the stand-in router as the app does once the admin password is known. */
	public static void login(Context context) {
		if (!"0".equals(StoneOp.stone_getRouterInfo(context, "admin", "admin123", "127.0.0.1")))
			throw new IllegalStateException("login to the stand-in router failed");
		StoneInfo.setRouterUser("admin");
		StoneInfo.setRouterPswd("admin123");
		StoneInfo.setRouterSSID(SSID);
		StoneInfo.setRouterIp("127.0.0.1");
		StoneInfo.setRouterHasInited(true);
		StoneInfo.setRouterIsSupport(true);
	}

	/** Joins the stand-in router's WiFi, or leaves every network. */
	public static void connectWifi(Context context, boolean connected) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// "<unknown ssid>" is what WifiInfo reports when no network is joined.
		shadowOf(info).setSSID(connected ? SSID : "<unknown ssid>");
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:01");
		shadowOf(wifi).setConnectionInfo(info);
		DhcpInfo dhcp = new DhcpInfo();
		// DhcpInfo stores IPv4 little-endian: 0x0100007F is the bytes 7F 00 00 01, that is
		// 127.0.0.1. A gateway of 0 means none.
		dhcp.gateway = connected ? 0x0100007F : 0;
		shadowOf(wifi).setDhcpInfo(dhcp);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network reads as offline.
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}
}
