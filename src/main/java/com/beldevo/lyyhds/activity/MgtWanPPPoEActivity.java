package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.StoneWaInfo;
import com.beldevo.lyyhds.view.Tittle;

/**
 * Screen for entering the PPPoE user name and password; wanInfo holds the WAN details it works
 * with.
 */
public class MgtWanPPPoEActivity extends Activity {
	private Button saveButton;
	private Tittle titleBar;
	private StoneWaInfo wanInfo;

	private EditText userNameInput;
	private EditText pwdInput;
	private ImageView eyeIcon;

	private InputMethodManager inputManager;
	private Handler handler = new PPPoEHandler(this);

	/**
	 * Static, so the saving flag is shared across instances and survives recreating the activity.
	 */
	private static boolean saving = false;

	static {
		// Runs once at class load, before any lifecycle method.
		fixHelper.fixfunc(new int[] { 913, 914, 915, 916, 917, 918 });
	}

	private native void setButtonEnabled(Button paramButton,
				boolean paramBoolean);

	private native void fillFields();

	@Override
	public native void onBackPressed();

	@Override
	protected native void onCreate(Bundle paramBundle);

	/**
	 * Handles clicks for this screen's views, so onClick must tell them apart by the view it
	 * receives.
	 */
	class PPPoEClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 424, 1 });
		}

		PPPoEClickListener() {
		}

		@Override
		public native void onClick(View paramView);
	}

	@Override
	public native void onPause();

	@Override
	public native void onResume();
}
