package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.Tittle;

/**
 * Screen for setting the WiFi password; the password must be entered twice.
 */
public class MgtWiFiPwdActivity extends Activity implements View.OnClickListener {
	private ImageView eyeIcon;
	private Button saveButton;
	@SuppressWarnings("unused")
	private Tittle titleBar;
	private Context context;
	private EditText pwdInput;
	private EditText confirmInput;
	private Handler handler = new Handler();
	private InputMethodManager inputManager;

	/**
	 * Starts as an empty string rather than null, and is volatile so writes from another thread
	 * are visible to readers.
	 */
	private volatile String pendingSsid = "";
	private volatile String pendingPwd = "";
	/**
	 * Static and package-visible, so every instance shares one saving flag, and it survives
	 * recreating the activity.
	 */
	static boolean saving = false;

	static {
		fixHelper.fixfunc(new int[] { 371, 372, 373 });
	}

	@Override
	public native void onBackPressed();

	@Override
	public native void onClick(View paramView);

	@Override
	protected native void onCreate(Bundle paramBundle);

	/**
	 * Delivers its results on the Handler given to the constructor; a Handler made on the UI
	 * thread keeps view updates on that thread.
	 */
	private class SetWifiPwdReceiver extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[] { 943, 1 });
		}

		public SetWifiPwdReceiver(Handler paramHandler) {
			super(paramHandler);
		}

		@Override
		protected native void onReceiveResult(int paramInt,
				Bundle paramBundle);
	}

	String wifiPassword;
	String ssid;
}
