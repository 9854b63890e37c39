/*
 * Home screen of the router app. onCreate wires the views, registers ExitReceiver for "login"
 * broadcasts, sets up Umeng and Weibo sharing, starts the ServerAdb service and an update check,
 * and then runs startCheck. CheckThread probes router support on Wi-Fi and then posts message 0 to
 * uiHandler. updateStatus fills in the router details or a hint, and it calls the static
 * switchLayouts only when the supported state differs from switched. refreshTask runs on uiHandler
 * only between onResume and onPause. The menu row opens a popup for share, scan and about.
 */
package com.beldevo.lyyhds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.ConfigHelper;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.service.ServerAdb;
import com.beldevo.lyyhds.util.AnimationFactory;
import com.beldevo.lyyhds.util.CrashHandler;
import com.beldevo.lyyhds.util.CustomShareBoard;
import com.beldevo.lyyhds.util.MainGetUpdate;
import com.beldevo.lyyhds.util.MainSetShare;
import com.beldevo.lyyhds.util.ShareItem;
import com.beldevo.lyyhds.view.CategoryPopup;
import com.google.zxing.Result;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.api.share.f;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class MainActivity extends Activity implements IWeiboHandler.Response {
	/**
	 * True while the primary (router supported) layout is showing. updateStatus compares it with
	 * the new state so that the layouts switch and animate only on a change.
	 */
	public static boolean switched;
	/**
	 * Static so the static switchLayouts can reach it. initViews sets both layouts, so
	 * switchLayouts must not run before onCreate has called initViews.
	 */
	private static RelativeLayout primaryLayout;
	private static RelativeLayout secondaryLayout;

	private Thread worker;
	
	private Context context = null;
	private ConfigHelper dataManager;
	private long lastPressTime = 0;
	private boolean active = false;
	
	/**
	 * Lets only one CheckThread run at a time. It is volatile because CheckThread clears it from
	 * its own thread while startCheck reads it on the UI thread.
	 */
	private volatile boolean checking;
	private volatile boolean loading;
	private volatile boolean finishing = false;
	
	private TextView statusText;
	private TextView detailText;
	private TextView infoText;
	private TextView hintText;
	private RelativeLayout headerLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout menuLayout;
	
	private CategoryPopup menuPopup;
	private String lastUrl;
	private ExitReceiver exitReceiver;
	// ==========分享
	private final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	private IWeiboShareAPI weiboShare = null;
	
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new MainHandler(this);
	Thread checkThread = null;
	boolean enabled = true;

	Runnable refreshTask = new RefreshRunnable(this);

	private String lastIp = "";

	static {
		fixHelper.fixfunc(new int[] { 924, 925, 926, 927, 928, 929, 930, 931, 932, 933, 934, 935, 936, 937, 938,
				939, 940, 941, 942 });
	}
	
	private BigDecimal toDecimal(double value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Static bridge that lets code holding only an activity reference run the private
	 * updateStatus.
	 */
	static void updateStatus(MainActivity activity) {
		activity.updateStatus();
	}

	// Shows one of the two layouts and hides the other, animating both
	public static void switchLayouts(boolean showPrimary) {
		MainActivity.switched = showPrimary;
		if (showPrimary) {
			MainActivity.primaryLayout.setVisibility(View.VISIBLE);
			MainActivity.secondaryLayout.setVisibility(View.GONE);
			MainActivity.primaryLayout.setAnimation(AnimationFactory.showAnimation());
			MainActivity.secondaryLayout.setAnimation(AnimationFactory.hideAnimation());
		} else {
			MainActivity.primaryLayout.setVisibility(View.GONE);
			MainActivity.secondaryLayout.setVisibility(View.VISIBLE);
			MainActivity.primaryLayout.setAnimation(AnimationFactory.hideAnimation());
			MainActivity.secondaryLayout.setAnimation(AnimationFactory.showAnimation());
		}
	}

	/**
	 * A tap while a check is still running is ignored. Otherwise the check runs off the UI thread,
	 * and CheckThread clears the flag when it finishes.
	 */
	public void startCheck() {
		if (checking)
			return;
		checking = true;
		checkThread = new CheckThread();
		checkThread.start();
	}
	
	@Override
	public void onResponse(BaseResponse response) {
		// errCode is used directly as an index into main_weibo_results, so each code the SDK
		// returns needs a matching array entry.
		NetUtils.showToast(this, getResources().getStringArray(R.array.main_weibo_results)[response.errCode]);
	}

	public void showShareMenu() {
		// The board appears at the bottom of the window that holds menuLayout, with zero x and y
		// offsets.
		new CustomShareBoard(this, shareService, (f) weiboShare).showAtLocation(menuLayout, Gravity.BOTTOM, 0, 0);
	}
	
	public void hideShareMenu() {
		if (menuPopup != null)
			menuPopup.dismiss();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a reply with no data shows no toast at all.
		if (resultCode != RESULT_OK || data == null)
			return;
		String path = NetUtils.getPathFromUri(this, data.getData());
		if (requestCode == 1) { // camera: only a thumbnail comes back
			// The camera sends back a thumbnail bitmap in the "data" extra, not a file. It is
			// written as a PNG at full quality to qr.png in the cache dir, and that path replaces
			// the one from the Uri. A failed write is swallowed, and the path is used anyway.
			File file = new File(getCacheDir(), "qr.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
			}
			path = file.getPath();
		}
		// A null path skips decoding. No path and no decoded result both show main_qr_none.
		Result result = path == null ? null : NetUtils.decodeQrCode(path);
		NetUtils.showCenterToast(this, result == null ? getString(R.string.main_qr_none) : result.getText());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		// Views come first because ExitReceiver's updateStatus writes to the text views as soon as
		// a broadcast arrives.
		initViews();
		registerReceivers();
		CrashHandler.getInstance().init(this);
		new MainSetShare(this, shareService);
		weiboShare = WeiboShareSDK.createWeiboAPI(this, getString(R.string.main_weibo_key));
		weiboShare.registerApp();
		startService(new Intent(this, ServerAdb.class));
		new MainGetUpdate(this, uiHandler);
		startCheck();
	}

	private class CheckThread extends Thread {
		static {
			fixHelper.fixfunc(new int[] { 150, 1 });
		}

		@Override
		public void run() {
			// Router support is probed only on Wi-Fi. Message 0 is sent either way so the screen
			// refreshes. checking is cleared last, so a new check cannot start while this one
			// still runs.
			if (NetUtils.isWifiConnected(context))
				NetUtils.ensureRouterSupport(context, true, false);
			uiHandler.sendEmptyMessage(0);
			checking = false;
		}
	}

	private void initViews() {
		primaryLayout = (RelativeLayout) findViewById(R.id.main_primary);
		secondaryLayout = (RelativeLayout) findViewById(R.id.main_secondary);
		menuLayout = (RelativeLayout) findViewById(R.id.main_menu);
		statusText = (TextView) findViewById(R.id.main_ssid);
		detailText = (TextView) findViewById(R.id.main_ip);
		infoText = (TextView) findViewById(R.id.main_model);
		hintText = (TextView) findViewById(R.id.main_hint);
		MainClickListener listener = new MainClickListener();
		primaryLayout.setOnClickListener(listener);
		secondaryLayout.setOnClickListener(listener);
		menuLayout.setOnClickListener(listener);
		// The screen starts on the secondary layout with switched false. The first updateStatus
		// that finds a supported router then switches to the primary layout.
		switchLayouts(false);
	}

	private void registerReceivers() {
		exitReceiver = new ExitReceiver();
		// From API 33 the receiver is registered as not exported, so other apps cannot deliver the
		// "login" action to it.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(exitReceiver, new IntentFilter("login"), RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(exitReceiver, new IntentFilter("login"));
	}

	private void startTimer() {
		// refreshTask is posted 3000 ms after each resume. stopTimer removes it again in onPause.
		uiHandler.postDelayed(refreshTask, 3000);
	}
	
	private void stopTimer() {
		uiHandler.removeCallbacks(refreshTask);
	}
	
	private void showMenu() {
		if (menuPopup == null) {
			// The popup and its three items are built on first use, at half the screen width, and
			// reused afterwards.
			menuPopup = new CategoryPopup(this, getResources().getDisplayMetrics().widthPixels / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
			menuPopup.addItem(new ShareItem(this, getString(R.string.main_share), android.R.drawable.ic_menu_share));
			menuPopup.addItem(new ShareItem(this, getString(R.string.main_scan), android.R.drawable.ic_menu_camera));
			menuPopup.addItem(new ShareItem(this, getString(R.string.main_about), android.R.drawable.ic_menu_info_details));
			menuPopup.setItemSelectListener(new MenuSelectListener(this));
		}
		menuPopup.show(menuLayout);
	}

	private void updateStatus() {
		boolean wifi = NetUtils.isWifiConnected(context);
		// Support counts only on Wi-Fi. On Wi-Fi with an unsupported router the hint is
		// main_hint_login, and off Wi-Fi it is main_hint_wifi. The router text views are left
		// unchanged in both cases.
		boolean supported = wifi && StoneInfo.getRouterIsSupport();
		if (supported) {
			statusText.setText(StoneInfo.getRouterSSID());
			detailText.setText(getString(R.string.main_ip, StoneInfo.getRouterIp()));
			infoText.setText(getString(R.string.main_model, StoneInfo.getRouterHard()));
		} else
			hintText.setText(wifi ? R.string.main_hint_login : R.string.main_hint_wifi);
		// Switching only on a change keeps repeated refreshes from replaying the animations.
		if (switched != supported)
			switchLayouts(supported);
	}
	
	@Override
	protected void onDestroy() {
		// Undoes the receiver registration and the service start made in onCreate.
		unregisterReceiver(exitReceiver);
		stopService(new Intent(this, ServerAdb.class));
		super.onDestroy();
	}

	class MainClickListener implements View.OnClickListener {
		static {
			fixHelper.fixfunc(new int[] { 164, 1 });
		}

		MainClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Clicks are told apart by view identity. Any other view, which here means menuLayout,
			// opens the menu.
			if (v == primaryLayout)
				NetUtils.startActivity(context, MgtRouterActivity.class, false);
			else if (v == secondaryLayout)
				startCheck();
			else
				showMenu();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// A second back press within 2000 ms closes the screen. lastPressTime is updated on every
		// press, so presses at 0, 2500 and 3000 ms give a toast, a toast and then a finish.
		if (System.currentTimeMillis() - lastPressTime < 2000)
			finish();
		else
			NetUtils.showToast(this, R.string.main_exit);
		lastPressTime = System.currentTimeMillis();
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Weibo share results arrive as new intents. The SDK hands them to onResponse.
		weiboShare.handleWeiboResponse(intent, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startTimer();
	}

	public class ExitReceiver extends BroadcastReceiver 
	{
		static {
			fixHelper.fixfunc(new int[] { 1029, 1 });
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each "login" broadcast refreshes the shown router status.
			updateStatus();
		}
		
	}

	// ----------------ValueHolder
	private class ValueHolder {
		private Object value;

		static {
			fixHelper.fixfunc(new int[] { 155, 1 });
		}

		ValueHolder() {

		}

		public Object getValue() {
			return value;
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the menu popup whenever the screen stops, so it is not left open.
		hideShareMenu();
	}

}
