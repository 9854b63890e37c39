/*
 * Finds the devices on a /24 network by running the system ping command once against each of the
 * 254 host addresses, with up to 64 running at a time. Before the sweep, the shared device list in
 * ListenerRegistry is cleared. Each address that answers is published as a DeviceRecord and added
 * to that list on the UI thread. When the sweep ends, the list is sorted by address and handed to
 * the GatewayManager.
 */
package com.beldevo.lyyhds.util;

import android.os.AsyncTask;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.DeviceRecord;
import com.beldevo.lyyhds.common.ListenerRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PingTask extends AsyncTask {

	private GatewayManager manager;
	private String host;
	private ExecutorService executor;
	Process process;

	private String pingCommand = "ping -c 1 ";

	static {
		fixHelper.fixfunc(new int[]{1202, 1203, 1204, 1205, 1206, 1207, 1208, 1209, 1210});
	}

	protected Void pingAll(Void... params) {
		// A pool of 64 threads runs the 254 pings in waves instead of one after another.
		executor = Executors.newFixedThreadPool(64);
		// The range 1 to 254 leaves out the network address .0 and the broadcast address .255.
		for (int i = 1; i < 255; i++)
			executor.execute(new PingRunnable(addressOf(i), i));
		executor.shutdown();
		try {
			// Waits at most one minute for the sweep; doInBackground returns after that either
			// way.
			executor.awaitTermination(1, TimeUnit.MINUTES);
		} catch (InterruptedException e) {
		}
		return null;
	}

	/**
	 * The address with the last number index in the host's /24.
	 */
	private String addressOf(int index) {
		return host.substring(0, host.lastIndexOf('.') + 1) + index;
	}

	private class PingRunnable implements Runnable {

		private String host;
		private int count;

		static {
			fixHelper.fixfunc(new int[]{1031, 1});
		}

		public PingRunnable(String host, int count) {
			this.host = host;
			this.count = count;
		}

		@Override
		public void run() {
			try {
				Process ping = Runtime.getRuntime().exec(getPingCommand(PingTask.this) + host);
				int exit = ping.waitFor();
				ping.destroy();
				// Exit status 0 means an echo reply came back; any other status, or any exception,
				// leaves the host out.
				if (exit == 0) {
					DeviceRecord record = new DeviceRecord();
					record.setIp(host);
					ArrayList<DeviceRecord> found = new ArrayList<DeviceRecord>();
					found.add(record);
					publish(PingTask.this, new Object[] { found });
				}
			} catch (Exception e) {
			}
		}
	}

	public PingTask(GatewayManager manager, String host) {
		this.manager = manager;
		this.host = host;
	}

	static String getPingCommand(PingTask task) {
		return task.pingCommand;
	}

	static void publish(PingTask task, Object[] values) {
		task.publishProgress(values);
	}

	static GatewayManager getManager(PingTask task) {
		return task.manager;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return pingAll(new Void[0]);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		// Each published value is a one-element list holding a single host that answered.
		addDevices((ArrayList<DeviceRecord>) values[0]);
	}

	@Override
	protected void onPreExecute() {
		ListenerRegistry.clearDevices();
	}

	@Override
	protected void onPostExecute(Object result) {
		onPingsDone((Void) result);
	}

	protected void onPingsDone(Void result) {
		ArrayList<DeviceRecord> devices = ListenerRegistry.getDevices();
		Collections.sort(devices, new ResultComparator());
		manager.onDevicesFound(devices);
	}

	protected void addDevices(ArrayList<DeviceRecord>... devices) {
		for (DeviceRecord device : devices[0])
			ListenerRegistry.addDevice(device);
	}

	@Override
	protected void onCancelled() {
		executor.shutdownNow();
	}

}
