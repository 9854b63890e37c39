/*
 * Lets the user pick the WAN mode. initMode starts a WanThread for getRouterWanInfo whose reply
 * goes to WanModeHandler. It runs on create and again whenever a mode screen returns. The static
 * getters expose the three check-mark images to other classes. Tapping a row opens the PPPoE,
 * static or DHCP screen for a result.
 */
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
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.view.Tittle;

public class MgtWanModeActivity extends Activity {
	private Context context;
	private ImageView dhcpCheck;
	private ImageView pppoeCheck;
	private ImageView staticCheck;
	private LinearLayout dhcpLayout;
	private LinearLayout pppoeLayout;
	private LinearLayout staticLayout;

	private Handler handler = new WanModeHandler(this);
	private Tittle titleBar;

	static {
		fixHelper.fixfunc(new int[] { 1003, 1004, 1005, 1006, 1007, 1008 });
	}

	static ImageView getDhcpCheck(MgtWanModeActivity activity) {
		return activity.dhcpCheck;
	}

	static ImageView getPppoeCheck(MgtWanModeActivity activity) {
		return activity.pppoeCheck;
	}

	static ImageView getStaticCheck(MgtWanModeActivity activity) {
		return activity.staticCheck;
	}

	private void initMode() {
		new WanThread("getRouterWanInfo", null, handler).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes after every return, whatever the result code, so the screen shows changes made
		// in the sub-screen.
		initMode();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wan_mode);
		context = this;
		titleBar = (Tittle) findViewById(R.id.wan_title);
		titleBar.setTitle(R.string.wan_mode);
		dhcpCheck = (ImageView) findViewById(R.id.wan_dhcp_check);
		pppoeCheck = (ImageView) findViewById(R.id.wan_pppoe_check);
		staticCheck = (ImageView) findViewById(R.id.wan_static_check);
		dhcpLayout = (LinearLayout) findViewById(R.id.wan_dhcp_layout);
		pppoeLayout = (LinearLayout) findViewById(R.id.wan_pppoe_layout);
		staticLayout = (LinearLayout) findViewById(R.id.wan_static_layout);
		WanModeClickListener listener = new WanModeClickListener();
		dhcpLayout.setOnClickListener(listener);
		pppoeLayout.setOnClickListener(listener);
		staticLayout.setOnClickListener(listener);
		initMode();
	}

	class WanModeClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 526, 1 });
		}

		WanModeClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Any view that is not the PPPoE or static row, which here means the DHCP row, opens
			// the dynamic screen.
			Class<?> cls = v == pppoeLayout ? MgtWanPPPoEActivity.class
					: v == staticLayout ? MgtWanStaticActivity.class : MgtWanDynamicActivity.class;
			// Request code 0. onActivityResult does not check it.
			startActivityForResult(new Intent(context, cls), 0);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
