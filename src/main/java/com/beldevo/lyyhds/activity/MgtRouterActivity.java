/*
 * Router management hub. Most rows open a settings screen (Wi-Fi, WAN, login password, about).
 * Reboot asks for confirmation, then sends the prepared rebootRouter intent to ServerAdb, and
 * MyResultReceiver toasts the answer. Firmware upgrade runs in steps: checkUpgrade queries the
 * cloud and posts MSG_START. showUpgradeDialog starts the download on its own thread, queryStatus
 * polls resultCode every 500 ms until it changes, and a 60 s MSG_TIMEOUT limits the wait. The
 * static accessors give outside handler and runnable classes access to the private state and
 * steps.
 */
package com.beldevo.lyyhds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.ScanEntry;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.e.ByteUtils;
import com.beldevo.lyyhds.service.ServerAdb;
import com.beldevo.lyyhds.util.GatewayManager;
import com.beldevo.lyyhds.util.HttpUtil;
import com.beldevo.lyyhds.view.DialogBuilder;
import com.beldevo.lyyhds.view.LoadingDialog;
import com.beldevo.lyyhds.view.Tittle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

public class MgtRouterActivity extends Activity {
	private String currentVersion;
	private String newVersion;

	private RelativeLayout rebootLayout;
	private RelativeLayout resetLayout;
	private RelativeLayout upgradeLayout;
	private RelativeLayout wifiLayout;
	private RelativeLayout wanLayout;
	private RelativeLayout lanLayout;
	private RelativeLayout dhcpLayout;
	private RelativeLayout dnsLayout;

	private Context context;
	private Tittle titleBar;

	private Intent intent;
	private final String upToDateMsg = "已是最新版本";
	private LoadingDialog upgradeDialog = null;
	private RelativeLayout updateLayout;

	/**
	 * resultCode and lastStatus both start at -2, meaning no result yet. startDownload sets
	 * resultCode to 1 or 0, and queryStatus reports once it differs from lastStatus.
	 */
	private int resultCode = -2;
	private int lastStatus = -2;
	/**
	 * -1 until a cloud reply is parsed, then the reply's "result" field. The value 1 is the case
	 * that reads newVersion.
	 */
	private int checkStatus;
	/** The cloud's answer to the firmware check: version, url and md5 of a newer firmware. */
	private JsonObject firmware;

	static {
		fixHelper.fixfunc(new int[] { 34, 35, 36, 37, 38, 39, 40, 41 });
	}

	/**
	 * Runs off the UI thread: asks the cloud for a firmware newer than the router's.
	 */
	private void checkUpgrade() {
		currentVersion = StoneInfo.getRouterSoft();
		sendRequest(getString(R.string.cloud_host), StoneInfo.getRouterHard(), currentVersion);
	}

	private void sendRequest(String host,
			String hard, String soft) {
		checkStatus = -1;
		try (InputStreamReader in = new InputStreamReader(new URL("http://" + host + ":"
				+ getResources().getInteger(R.integer.cloud_http_port) + "/firmware?hard=" + hard
				+ "&soft=" + soft).openStream())) {
			firmware = JsonParser.parseReader(in).getAsJsonObject();
			checkStatus = firmware.get("result").getAsInt();
			if (checkStatus == 1)
				newVersion = firmware.get("version").getAsString();
		} catch (Exception e) {
		}
		// A network or parse failure before "result" is read leaves checkStatus at -1. MSG_START
		// is sent in every case, so the handler always hears back.
		handler.sendEmptyMessage(MSG_START);
	}

	private void showUpgradeDialog() {
		upgradeDialog = LoadingDialog.createLoadingDialog(context);
		upgradeDialog.setMessage(getString(R.string.router_upgrading, newVersion));
		upgradeDialog.setShown(true);
		// Reset before the download thread starts, so a previous run's result cannot be mistaken
		// for this one and the thread's own write is not overwritten.
		resultCode = lastStatus = -2;
		new Thread(new FirmwareDownloadRunnable(this)).start();
		// cancelUpgrade removes this timeout together with any pending poll.
		handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 60000);
		// First poll right away. With resultCode still at -2 it only schedules MSG_PROGRESS 500 ms
		// later.
		queryStatus();
	}

	/**
	 * Runs off the UI thread; queryStatus sees its result in resultCode.
	 */
	private void startDownload() {
		byte[] md5sum = ByteUtils.fromHex(firmware.get("md5").getAsString());
		// The file goes into the app's external files dir as "<hard>-<newVersion>.bin", checked
		// against the md5 from the cloud reply. resultCode becomes 1 when downloadFile returns
		// true and 0 otherwise.
		resultCode = HttpUtil.downloadFile(firmware.get("url").getAsString(), md5sum,
				getExternalFilesDir(null).getPath(), StoneInfo.getRouterHard() + "-" + newVersion + ".bin",
				true, null) ? 1 : 0;
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new RouterHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mgt_router);
		context = this;
		titleBar = (Tittle) findViewById(R.id.router_title);
		titleBar.setTitle(R.string.router_title);
		wifiLayout = (RelativeLayout) findViewById(R.id.router_wifi);
		wanLayout = (RelativeLayout) findViewById(R.id.router_wan);
		resetLayout = (RelativeLayout) findViewById(R.id.router_reset);
		rebootLayout = (RelativeLayout) findViewById(R.id.router_reboot);
		upgradeLayout = (RelativeLayout) findViewById(R.id.router_upgrade);
		updateLayout = (RelativeLayout) findViewById(R.id.router_update);
		lanLayout = (RelativeLayout) findViewById(R.id.router_lan);
		dhcpLayout = (RelativeLayout) findViewById(R.id.router_dhcp);
		dnsLayout = (RelativeLayout) findViewById(R.id.router_dns);
		RouterClickHandler listener = new RouterClickHandler();
		wifiLayout.setOnClickListener(listener);
		wanLayout.setOnClickListener(listener);
		resetLayout.setOnClickListener(listener);
		rebootLayout.setOnClickListener(listener);
		upgradeLayout.setOnClickListener(listener);
		updateLayout.setOnClickListener(listener);
		lanLayout.setOnClickListener(listener);
		dhcpLayout.setOnClickListener(listener);
		dnsLayout.setOnClickListener(listener);
		// Built once with an empty arg and reused for every confirmed reboot.
		intent = new Intent(context, ServerAdb.class);
		intent.putExtra("function", "rebootRouter");
		intent.putExtra("arg", "");
		intent.putExtra("receiver", new MyResultReceiver(handler));
	}

	private class MyResultReceiver extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[] { 1026, 1 });
		}

		public MyResultReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode,
				Bundle resultData) {
			NetUtils.showToast(context, resultCode == 1 ? R.string.router_reboot_ok : R.string.router_reboot_fail);
		}
	}

	static final int MSG_START = 545;
	static final int MSG_PROGRESS = 546;
	static final int MSG_DONE = 547;
	static final int MSG_FAIL = 548;
	static final int MSG_TIMEOUT = 549;

	/**
	 * Polls for the download's result while the upgrade dialog shows.
	 */
	private void queryStatus() {
		// Worked example: while the download runs, resultCode stays -2 and equals lastStatus, so
		// MSG_PROGRESS repeats every 500 ms. When resultCode becomes 1, lastStatus becomes 1 and
		// MSG_DONE is sent, while 0 sends MSG_FAIL. Later calls see equal values again and only
		// keep polling.
		if (resultCode == lastStatus) {
			handler.sendEmptyMessageDelayed(MSG_PROGRESS, 500);
		} else {
			lastStatus = resultCode;
			handler.sendEmptyMessage(resultCode == 1 ? MSG_DONE : MSG_FAIL);
		}
	}

	private void cancelUpgrade() {
		// Removes both pending messages so neither fires after the dialog is hidden.
		handler.removeMessages(MSG_PROGRESS);
		handler.removeMessages(MSG_TIMEOUT);
		upgradeDialog.setShown(false);
	}

	static int getCheckStatus(MgtRouterActivity activity) {
		return activity.checkStatus;
	}

	static String getUpToDateMsg(MgtRouterActivity activity) {
		return activity.upToDateMsg;
	}

	static void showUpgradeDialog(MgtRouterActivity activity) {
		activity.showUpgradeDialog();
	}

	static void queryStatus(MgtRouterActivity activity) {
		activity.queryStatus();
	}

	static void cancelUpgrade(MgtRouterActivity activity) {
		activity.cancelUpgrade();
	}

	static void checkUpgrade(MgtRouterActivity activity) {
		activity.checkUpgrade();
	}

	static void startDownload(MgtRouterActivity activity) {
		activity.startDownload();
	}

	static Handler getHandler(MgtRouterActivity activity) {
		return activity.handler;
	}

	class RouterClickHandler implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 125, 126, 127 });
		}

		RouterClickHandler() {

		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.router_wifi:
				NetUtils.startActivity(context, MgtWiFiPwdActivity.class, false);
				break;
			case R.id.router_wan:
				NetUtils.startActivity(context, MgtWanModeActivity.class, false);
				break;
			case R.id.router_reset:
				NetUtils.startActivity(context, MgtLoginPwdActivity.class, false);
				break;
			case R.id.router_update:
				NetUtils.startActivity(context, MgtAboutActivity.class, false);
				break;
			case R.id.router_reboot:
				// The dialog's confirm listener is this same click handler, so its dialog_confirm
				// button lands in the next case.
				new DialogBuilder(context).build().setTitle(getString(R.string.router_reboot))
						.setMessage(getString(R.string.router_reboot_ask)).setConfirmListener(this).show();
				break;
			case R.id.dialog_confirm: // the reboot dialog's confirm button
				startService(intent);
				break;
			case R.id.router_upgrade:
				// The check does network I/O, so it runs on a new thread instead of the UI thread.
				new Thread(new UpgradeCheckRunnable(MgtRouterActivity.this)).start();
				break;
			case R.id.router_dns:
				refreshList();
				break;
			case R.id.router_lan:
				GatewayManager.getInstance(context).scan(new LanListCallback(MgtRouterActivity.this));
				break;
			case R.id.router_dhcp:
				new DhcpListTask(MgtRouterActivity.this).execute();
				break;
			}
		}

		private void refreshList() {
			new DnsListTask(this).execute();
		}

		private void showRouters(
				List<ScanEntry> entries) {
			// A null list means the lookup failed. An empty list still opens an empty dialog.
			if (entries == null) {
				NetUtils.showToast(context, R.string.router_list_fail);
				return;
			}
			String[] items = new String[entries.size()];
			for (int i = 0; i < items.length; i++)
				items[i] = entries.get(i).label + "  " + entries.get(i).address;
			new AlertDialog.Builder(context).setTitle(R.string.router_dns).setItems(items, null).show();
		}

		/**
		 * Lets code holding this click handler, such as the DnsListTask built in refreshList, show
		 * the list.
		 */
		static void showRouters(RouterClickHandler handler, List<ScanEntry> list) {
			handler.showRouters(list);
		}
	}
}
