/*
 * Lists the IP address of each device a LAN scan found in a titled dialog; with no item listener,
 * picking a row runs no code here. It builds a dialog, so it must be called on the UI thread.
 */
package com.beldevo.lyyhds.activity;

import android.app.AlertDialog;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.c.RouterListCallback;
import com.beldevo.lyyhds.common.DeviceRecord;

import java.util.ArrayList;

class LanListCallback implements RouterListCallback {
	final MgtRouterActivity owner;

	LanListCallback(MgtRouterActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRouterList(ArrayList<DeviceRecord> devices) {
		String[] items = new String[devices.size()];
		for (int i = 0; i < items.length; i++)
			items[i] = devices.get(i).getIp();
		new AlertDialog.Builder(owner).setTitle(R.string.router_lan).setItems(items, null).show();
	}
}
