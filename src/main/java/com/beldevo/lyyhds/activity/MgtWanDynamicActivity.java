/*
 * Sets the router's WAN to DHCP. The save button builds a StoneWaInfo with mode "dhcp" and passes
 * its Gson JSON to a WanThread running setRouterWanDynamicInfo, which reports to
 * WanDynamicHandler. While a save runs, the button is disabled and back does nothing, until
 * setSaveButtonEnabled turns them back on.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.StoneWaInfo;
import com.beldevo.lyyhds.view.Tittle;
import com.google.gson.Gson;

public class MgtWanDynamicActivity extends Activity {
	private Button saveButton;
	private Tittle titleBar;

	private Handler handler = new WanDynamicHandler(this);
	/**
	 * Static and set only through setButtonEnabled. While true, onBackPressed ignores back
	 * presses.
	 */
	private static boolean saving = false;

	static {
		fixHelper.fixfunc(new int[] { 453, 454, 455, 456, 457 });
	}

	static void setSaveButtonEnabled(MgtWanDynamicActivity activity, boolean enabled) {
		activity.setButtonEnabled(activity.saveButton, enabled);
	}

	private void setButtonEnabled(Button button,
			boolean enabled) {
		// saving is always the inverse of the button state, so disabling the button is what marks
		// a save as running.
		saving = !enabled;
		button.setEnabled(enabled);
	}

	@Override
	public void onBackPressed() {
		if (!saving)
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wan_dynamic);
		titleBar = (Tittle) findViewById(R.id.wan_title);
		titleBar.setTitle(R.string.wan_dhcp);
		saveButton = (Button) findViewById(R.id.wan_save);
		saveButton.setOnClickListener(new WanDynamicClickListener());
	}

	class WanDynamicClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 51, 1 });
		}

		WanDynamicClickListener() {
		}

		@Override
		public void onClick(View v) {
			StoneWaInfo info = new StoneWaInfo();
			info.setMode("dhcp");
			setButtonEnabled(saveButton, false);
			new WanThread("setRouterWanDynamicInfo", new Gson().toJson(info), handler).start();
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
