package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.StoneWaInfo;
import com.beldevo.lyyhds.view.Tittle;

/**
 * Screen for static WAN settings: IP, mask, gateway and two DNS fields.
 */
public class MgtWanStaticActivity extends Activity {
	private Button saveButton;
	private Tittle titleBar;
	private StoneWaInfo wanInfo;

	private EditText ipInput;
	private EditText maskInput;
	private EditText gatewayInput;
	private EditText dns1Input;
	private EditText dns2Input;
	private InputMethodManager inputManager;
	private Handler handler = new WanStaticHandler(this);
	/**
	 * Static, so every instance shares one saving flag, and it survives recreating the activity.
	 */
	private static boolean saving = false;

	static {
		// Runs once at class load, before any lifecycle method.
		fixHelper.fixfunc(new int[] { 361, 362, 363, 364, 365, 366, 367, 368 });
	}

	private native void setButtonEnabled(Button paramButton,
			boolean paramBoolean);

	/**
	 * Takes the text of one address field and returns whether it is accepted as an IP address.
	 */
	private native boolean isValidIp(String paramString);

	private native void fillFields();

	private native void saveConfig();

	@Override
	public native void onBackPressed();

	@Override
	protected native void onCreate(Bundle paramBundle);

	class WanStaticClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 723, 1 });
		}

		WanStaticClickListener() {
		}

		@Override
		public native void onClick(View paramView);
	}

	@Override
	public native void onPause();

	@Override
	public native void onResume();

}
