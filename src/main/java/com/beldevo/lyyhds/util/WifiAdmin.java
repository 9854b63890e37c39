package com.beldevo.lyyhds.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.LoadingDialog;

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
		__clinit__();
	}
	TimerTask scanTask = new WifiScanTask(this);

	public WifiAdmin(Context context) {
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		this.context = context;
		wifiReceiver = new WifiReceiver();
	}

	static void __clinit__() {
		TAG = WifiAdmin.class.getSimpleName();
	}

	static LoadingDialog access$700(WifiAdmin admin) {
		return admin.dialog;
	}

	static void access$1000(WifiAdmin admin, LoadingDialog dialog) {
		admin.dialog = dialog;
	}

	static Context access$1100(WifiAdmin admin) {
		return admin.context;
	}

	public native boolean a();

	public native void a(boolean enabled);

	public native boolean b(String ssid);

	public native boolean b();

	public native void a(String ssid);

	public native WifiConfiguration a(String ssid, String password,
			String securityType);

	public class WifiReceiver extends BroadcastReceiver {
		static {
			fixHelper.fixfunc(new int[]{1148, 1});
		}

		@Override
		public native void onReceive(Context context, Intent intent);
	}

}
