/*
 * A single process-wide instance that reads the WiFi gateway's address from DHCP once, when it is
 * created, and scans that gateway's /24 for devices on demand. scan stores the callback and starts
 * a PingTask on the thread pool. The task then calls onDevicesFound with the sorted list, which is
 * passed on to the callback. The device list itself lives in ListenerRegistry.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.ali.fixHelper;
import com.beldevo.lyyhds.c.RouterListCallback;
import com.beldevo.lyyhds.common.DeviceRecord;
import com.beldevo.lyyhds.common.ListenerRegistry;

import java.util.ArrayList;

public class GatewayManager {

	private static GatewayManager instance;

	private Context context;
	private String gatewayIp;

	private PingTask pingTask;

	private long lastPingTime = 0;

	private RouterListCallback callback;

	static {
		fixHelper.fixfunc(new int[]{1066, 1067, 1068});
	}

	// 将DHCP返回的网关地址转换为点分十进制字符串
	private static String formatIp(long ip) {

		// The DHCP value holds the lowest byte first, so 0x0101A8C0 gives 192, 168, 1 and 1, which
		// makes 192.168.1.1.
		return new StringBuffer()
				.append(String.valueOf((int) (ip & 0xff)))
				.append('.')
				.append(String.valueOf((int) (ip >> 8 & 0xff)))
				.append('.')
				.append(String.valueOf((int) (ip >> 16 & 0xff))).append('.')
				.append(String.valueOf((int) (ip >> 24 & 0xff))).toString();
	}

	/**
	 * Pings the gateway's /24; the callback gets the devices that answer.
	 */
	public void scan(RouterListCallback callback) {
		this.callback = callback;
		pingTask = new PingTask(this, gatewayIp);
		pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private GatewayManager(Context context) {
		this.context = context;
		this.gatewayIp = formatIp(((WifiManager) this.context.getSystemService(Context.WIFI_SERVICE))
				.getDhcpInfo().gateway);

	}

	public void onDevicesFound(ArrayList<DeviceRecord> devices) {
		callback.onRouterList(devices);
	}

	public ArrayList<DeviceRecord> getDevices() {
		return ListenerRegistry.getDevices();
	}

	/**
	 * Not synchronized; the context from the first call is kept and any later context is ignored.
	 */
	public static GatewayManager getInstance(Context context) {
		if (instance == null)
			instance = new GatewayManager(context);
		return instance;

	}
}
