package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.Tittle;

/**
 * Screen for choosing among DHCP, PPPoE and static WAN modes; each mode has a layout and a check
 * icon.
 */
public class MgtWanModeActivity extends Activity {
	private Context context;
	private ImageView dhcpCheck;
	private ImageView pppoeCheck;
	private ImageView staticCheck;
	private LinearLayout dhcpLayout;
	private LinearLayout pppoeLayout;
	private LinearLayout staticLayout;

	/**
	 * Created together with the instance, so it exists before onCreate runs.
	 */
	private Handler handler = new WanModeHandler(this);
	private Tittle titleBar;

	static {
		// Runs once at class load, before any lifecycle method.
		fixHelper.fixfunc(new int[] { 1003, 1004, 1005, 1006, 1007, 1008 });
	}

	private native void initMode();

	@Override
	protected native void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent);

	@Override
	public native void onBackPressed();

	@Override
	protected native void onCreate(Bundle paramBundle);

	/**
	 * One listener for the three mode layouts, so onClick must tell them apart by the view it
	 * receives.
	 */
	class WanModeClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 526, 1 });
		}

		WanModeClickListener() {
		}

		@Override
		public native void onClick(View paramView);
	}

	@Override
	public native void onPause();

	@Override
	public native void onResume();
}
