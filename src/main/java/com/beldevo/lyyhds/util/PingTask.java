package com.beldevo.lyyhds.util;

import android.os.AsyncTask;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.DeviceRecord;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class PingTask extends AsyncTask {

	private GatewayManager manager;
	private String host;
	private ExecutorService executor;
	Process process;

	private String pingCommand = "ping -c 1 ";

	static {
		fixHelper.fixfunc(new int[]{1202, 1203, 1204, 1205, 1206, 1207, 1208, 1209, 1210});
	}

	protected native Void a(Void... params);

	private native String a(int index);

	private class PingRunnable implements Runnable {

		private String host;
		private int count;

		static {
			fixHelper.fixfunc(new int[]{1031, 1});
		}

		public PingRunnable(String str, int count) {
			this.host = str;
			this.count = count;
		}

		@Override
		public native void run();
	}

	public PingTask(GatewayManager manager, String host) {
		this.manager = manager;
		this.host = host;
	}

	static String access$700(PingTask task) {
		return task.pingCommand;
	}

	static void access$1000(PingTask task, Object[] values) {
		task.publishProgress(values);
	}

	static GatewayManager access$1100(PingTask task) {
		return task.manager;
	}

	@Override
	protected native Object doInBackground(Object... params);

	@Override
	protected native void onProgressUpdate(Object... values);

	@Override
	protected native void onPreExecute();

	@Override
	protected native void onPostExecute(Object result);

	protected native void a(Void result);

	protected native void a(ArrayList<DeviceRecord>... devices);

	@Override
	protected native void onCancelled();

}
