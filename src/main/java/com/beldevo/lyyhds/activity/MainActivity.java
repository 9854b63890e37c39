package com.beldevo.lyyhds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.ConfigHelper;
import com.beldevo.lyyhds.util.AnimationFactory;
import com.beldevo.lyyhds.view.CategoryPopup;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.math.BigDecimal;

/**
 * Static layout references outlive any single instance, so switchLayouts acts on whichever
 * instance assigned them last.
 */
public class MainActivity extends Activity implements IWeiboHandler.Response {
	/**
	 * Records which layout switchLayouts last showed; it is static, so every instance reads the
	 * same value.
	 */
	public static boolean switched;
	private static RelativeLayout primaryLayout;
	private static RelativeLayout secondaryLayout;

	private Thread worker;
	
	private Context context = null;
	private ConfigHelper dataManager;
	private long lastPressTime = 0;
	private boolean active = false;
	
	/**
	 * The volatile flags are read and written from more than one thread, so each write is visible
	 * to the other threads without locking.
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
	
	private CategoryPopup loadingDialog;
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
		// Runs once when the class is loaded, before any method of this class can be called.
		fixHelper.fixfunc(new int[] { 924, 925, 926, 927, 928, 929, 930, 931, 932, 933, 934, 935, 936, 937, 938,
				939, 940, 941, 942 });
	}
	
	private native BigDecimal toDecimal(double paramDouble);

	// Shows one of the two layouts and hides the other, animating both
	public static void switchLayouts(boolean paramBoolean) {
		MainActivity.switched = paramBoolean;
		if (paramBoolean) {
			MainActivity.primaryLayout.setVisibility(View.VISIBLE);
			MainActivity.secondaryLayout.setVisibility(View.GONE);
			// Each layout gets the animation that matches its new visibility, so the shown one
			// animates in and the hidden one animates out.
			MainActivity.primaryLayout.setAnimation(AnimationFactory.showAnimation());
			MainActivity.secondaryLayout.setAnimation(AnimationFactory.hideAnimation());
		} else {
			MainActivity.primaryLayout.setVisibility(View.GONE);
			MainActivity.secondaryLayout.setVisibility(View.VISIBLE);
			MainActivity.primaryLayout.setAnimation(AnimationFactory.hideAnimation());
			MainActivity.secondaryLayout.setAnimation(AnimationFactory.showAnimation());
		}
	}

	public native void startCheck();
	
	@Override
	public native void onResponse(BaseResponse response);

	public native void showShareMenu();
	
	public native void hideShareMenu();
	
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private class CheckThread extends Thread {
		static {
			fixHelper.fixfunc(new int[] { 150, 1 });
		}

		@Override
		public native void run();
	}

	private native void initViews();

	private native void registerReceivers();

	private native void startTimer();
	
	private native void stopTimer();
	
	private native void showDialog();

	private native void updateStatus();
	
	@Override
	protected native void onDestroy();

	class MainClickListener implements View.OnClickListener {
		static {
			fixHelper.fixfunc(new int[] { 164, 1 });
		}

		MainClickListener() {
		}

		@Override
		public native void onClick(View arg2);
	}

	@Override
	public native boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent);

	@Override
	protected native void onNewIntent(Intent paramIntent);

	@Override
	protected native void onPause();

	@Override
	protected native void onResume();

	public class ExitReceiver extends BroadcastReceiver 
	{
		static {
			fixHelper.fixfunc(new int[] { 1029, 1 });
		}

		@Override
		public native void onReceive(Context paramContext, Intent paramIntent);
		
	}

	// ----------------ValueHolder
	private class ValueHolder {
		private Object value;

		static {
			fixHelper.fixfunc(new int[] { 155, 1 });
		}

		ValueHolder() {

		}

		public native Object getValue();

	}

	@Override
	protected native void onStop();

}
