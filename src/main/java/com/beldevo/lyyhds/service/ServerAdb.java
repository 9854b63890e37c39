package com.beldevo.lyyhds.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.ResultReceiver;

/**
 * Runs the StoneOp function that each start Intent names ("function", with "arg" for a set) on a
 * worker thread and sends its result to the Intent's "receiver". Re-checks the router when the
 * WiFi network changes.
 */
public class ServerAdb extends Service {
	private ServerAdbReceiver2 receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new ServerAdbReceiver2(this);
		registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null Intent, or one without "function", starts nothing, and the service keeps running.
		if (intent != null && intent.getStringExtra("function") != null) {
			ResultReceiver resultReceiver = intent.getParcelableExtra("receiver");
			// Each call gets its own thread, so calls can run at the same time and answer in any
			// order.
			new Thread(new ServerAdbTask(intent.getStringExtra("function"), intent.getStringExtra("arg"), resultReceiver)).start();
		}
		// If the process is killed, the service is not restarted for this start.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
