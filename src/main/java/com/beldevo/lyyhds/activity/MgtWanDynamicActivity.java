package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.Tittle;

public class MgtWanDynamicActivity extends Activity {
	private Button saveButton;
	private Tittle titleBar;

	/**
	 * Handler created together with the instance; messages posted to it reach this activity.
	 */
	private Handler handler = new WanDynamicHandler(this);
	/**
	 * Static, so every instance of this screen shares one saving flag, and it survives recreating
	 * the activity.
	 */
	private static boolean saving = false;

	static {
		fixHelper.fixfunc(new int[] { 453, 454, 455, 456, 457 });
	}

	private native void setButtonEnabled(Button paramButton,
			boolean paramBoolean);

	@Override
	public native void onBackPressed();

	@Override
	protected native void onCreate(Bundle paramBundle);

	class WanDynamicClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 51, 1 });
		}

		WanDynamicClickListener() {
		}

		@Override
		public native void onClick(View paramView);
	}

	@Override
	public native void onPause();
	
	@Override
	public native void onResume();
}
