/*
 * Edits the PPPoE login. On create a WanThread runs getRouterPPPoEInfo, and PPPoEHandler gets the
 * reply. setWanInfo replaces wanInfo and copies its user and password into the fields. Saving
 * requires both fields and writes mode, user and password into that same object before sending
 * setRouterWanPPPoEInfo. The save button stays disabled and back is blocked until
 * setSaveButtonEnabled turns them back on.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneWaInfo;
import com.beldevo.lyyhds.view.Tittle;
import com.google.gson.Gson;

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
	 * Static and written only by setButtonEnabled. While true, back presses are ignored.
	 */
	private static boolean saving = false;

	static {
		fixHelper.fixfunc(new int[] { 913, 914, 915, 916, 917, 918 });
	}

	static void setSaveButtonEnabled(MgtWanPPPoEActivity activity, boolean enabled) {
		activity.setButtonEnabled(activity.saveButton, enabled);
	}

	static void setWanInfo(MgtWanPPPoEActivity activity, StoneWaInfo info) {
		activity.wanInfo = info;
		activity.fillFields();
	}

	private void setButtonEnabled(Button button,
				boolean enabled) {
		saving = !enabled;
		button.setEnabled(enabled);
	}

	private void fillFields() {
		userNameInput.setText(wanInfo.getUser());
		pwdInput.setText(wanInfo.getPwd());
	}

	@Override
	public void onBackPressed() {
		if (!saving)
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wan_pppoe);
		titleBar = (Tittle) findViewById(R.id.wan_title);
		titleBar.setTitle(R.string.wan_pppoe);
		userNameInput = (EditText) findViewById(R.id.wan_user);
		pwdInput = (EditText) findViewById(R.id.wan_pwd);
		eyeIcon = (ImageView) findViewById(R.id.wan_eye);
		saveButton = (Button) findViewById(R.id.wan_save);
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		PPPoEClickListener listener = new PPPoEClickListener();
		eyeIcon.setOnClickListener(listener);
		saveButton.setOnClickListener(listener);
		// An empty object, so a save made before the fetch answers still has an object to fill.
		wanInfo = new StoneWaInfo();
		new WanThread("getRouterPPPoEInfo", null, handler).start();
	}

	class PPPoEClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 424, 1 });
		}

		PPPoEClickListener() {
		}

		@Override
		public void onClick(View v) {
			if (v == eyeIcon) {
				// Toggles by the current method: null, which means shown, switches to masked, and
				// anything else switches to shown.
				pwdInput.setTransformationMethod(pwdInput.getTransformationMethod() == null
						? PasswordTransformationMethod.getInstance() : null);
				return;
			}
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			String user = userNameInput.getText().toString();
			String pwd = pwdInput.getText().toString();
			// Both fields must be non-empty. Spaces alone still count as content.
			if (user.isEmpty() || pwd.isEmpty()) {
				NetUtils.showToast(MgtWanPPPoEActivity.this, R.string.wan_pppoe_empty);
				return;
			}
			// The fetched object is reused, so any other fields it holds are sent back in the JSON
			// unchanged.
			wanInfo.setMode("pppoe");
			wanInfo.setUser(user);
			wanInfo.setPwd(pwd);
			setButtonEnabled(saveButton, false);
			new WanThread("setRouterWanPPPoEInfo", new Gson().toJson(wanInfo), handler).start();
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
