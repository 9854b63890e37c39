package com.beldevo.lyyhds.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

class ServerAdbReceiver2 extends BroadcastReceiver {
	final ServerAdb serverAdb;

	static {
		fixHelper.fixfunc(new int[]{374, 1});
	}

	ServerAdbReceiver2(ServerAdb serverAdb) {
		this.serverAdb = serverAdb;
	}

	/**
	 * The WiFi network changed: check the router again, off the UI thread.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// A thread per broadcast, so quick repeated network changes can run router checks side by
		// side.
		new Thread(new RouterCheckRunnable(serverAdb)).start();
	}

}
