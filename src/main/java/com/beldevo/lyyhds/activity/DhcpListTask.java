/*
 * The task is also the list's click listener, so the fetched array stays in a field that maps a
 * tapped row back to its host. It runs once per instance, as AsyncTask allows.
 */
package com.beldevo.lyyhds.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneHInfo;
import com.beldevo.lyyhds.common.StoneOp;
import com.beldevo.lyyhds.view.StoneDetailDialog;

/**
 * Reads the router's DHCP hosts off the UI thread and lists them; a picked host opens its
 * StoneDetailDialog.
 */
class DhcpListTask extends AsyncTask<Void, Void, StoneHInfo[]> implements DialogInterface.OnClickListener {
	final MgtRouterActivity owner;
	/**
	 * Assigned in onPostExecute before the dialog appears, so onClick finds it set; row which
	 * indexes it in the same order as the items.
	 */
	private StoneHInfo[] hosts;

	DhcpListTask(MgtRouterActivity owner) {
		this.owner = owner;
	}

	@Override
	protected StoneHInfo[] doInBackground(Void... params) {
		return StoneOp.getRouterDHCPHostsInfo(owner);
	}

	@Override
	protected void onPostExecute(StoneHInfo[] result) {
		// Null means the read failed; an empty array still opens an empty list.
		if (result == null) {
			NetUtils.showToast(owner, R.string.router_list_fail);
			return;
		}
		hosts = result;
		String[] items = new String[result.length];
		for (int i = 0; i < items.length; i++)
			items[i] = result[i].getHostname() + "  " + result[i].getIp();
		new AlertDialog.Builder(owner).setTitle(R.string.router_dhcp).setItems(items, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new StoneDetailDialog(owner, hosts[which], MgtRouterActivity.getHandler(owner)).build().show();
	}
}
