package com.beldevo.lyyhds.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.ConfigHelper;

import java.text.SimpleDateFormat;

public class MainGetUpdate {
	private Context context = null;
	private SimpleDateFormat dateFormat;
	private ConfigHelper commonManager = null;
	private Handler handler;
	private String downloadUrl;

	private String latestVersion;
	private String fileName;
	Runnable updateRunnable = new UpdateRunnable(this);

	static {
		fixHelper.fixfunc(new int[]{165, 166, 167, 168});
	}

	private class ResFromUpdateService extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[]{414, 1});
		}

		public ResFromUpdateService(Handler handler) {
			super(handler);
		}

		@Override
		protected native void onReceiveResult(int resultCode, Bundle resultData);
	}

	public MainGetUpdate(Context context, Handler hand){
		this.context = context;
		handler = hand;
		commonManager = new ConfigHelper(this.context);
		a();
	}

	static Context access$700(MainGetUpdate update) {
		return update.context;
	}

	static void access$1000(MainGetUpdate update, String downloadUrl) {
		update.downloadUrl = downloadUrl;
	}

	static void access$1100(MainGetUpdate update, String hint, String path) {
		update.b(hint, path);
	}

	static Handler access$1200(MainGetUpdate update) {
		return update.handler;
	}

	static void access$1300(MainGetUpdate update, String latestVersion) {
		update.latestVersion = latestVersion;
	}

	static String access$1400(MainGetUpdate update) {
		return update.downloadUrl;
	}

	static void access$1500(MainGetUpdate update, String fileName) {
		update.fileName = fileName;
	}

	static String access$1600(MainGetUpdate update) {
		return update.latestVersion;
	}

	private native boolean a(String localVersion, String serverVersion);

	private native void b(String hint, String path);

	private native void a();

	private native void a(String entryIp);
}
