package com.beldevo.lyyhds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.ScanEntry;
import com.beldevo.lyyhds.view.LoadingDialog;
import com.beldevo.lyyhds.view.Tittle;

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
	/**
	 * Fixed message shown when the check finds no newer version.
	 */
	private final String upToDateMsg = "已是最新版本";
	private LoadingDialog upgradeDialog = null;
	private RelativeLayout updateLayout;

	/**
	 * resultCode and lastStatus both start at -2, so until a result arrives the two compare equal.
	 */
	private int resultCode = -2;
	private int lastStatus = -2;
	private int checkStatus;

	static {
		fixHelper.fixfunc(new int[] { 34, 35, 36, 37, 38, 39, 40, 41 });
	}

	private native void checkUpgrade();

	private native void sendRequest(String paramString1,
			String paramString2, String paramString3);

	private native void showUpgradeDialog();

	private native void startDownload();

	@SuppressLint("HandlerLeak")
	private Handler handler = new RouterHandler(this);

	@Override
	protected native void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent);

	@Override
	protected native void onCreate(Bundle paramBundle);

	/**
	 * Delivers its results on the Handler given to the constructor.
	 */
	private class MyResultReceiver extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[] { 1026, 1 });
		}

		public MyResultReceiver(Handler paramHandler) {
			super(paramHandler);
		}

		@Override
		protected native void onReceiveResult(int paramInt,
				Bundle paramBundle);
	}

	/**
	 * The message codes 545 to 549 are consecutive and must stay distinct, because the handler
	 * tells messages apart by this value alone.
	 */
	private final int MSG_START = 545;
	private final int MSG_PROGRESS = 546;
	private final int MSG_DONE = 547;
	private final int MSG_FAIL = 548;
	private final int MSG_TIMEOUT = 549;

	private native void queryStatus();

	private native void cancelUpgrade();

	/**
	 * One listener serves several rows, so onClick must tell the views apart by the view it
	 * receives.
	 */
	class RouterClickHandler implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 125, 126, 127 });
		}

		RouterClickHandler() {

		}

		@Override
		public native void onClick(View paramView);

		private native void refreshList();

		private native void showRouters(
				List<ScanEntry> paramList);
	}
}
