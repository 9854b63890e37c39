/*
 * Changes the router's Wi-Fi password. On create it sends getRouterWifiInfo to ServerAdb, and the
 * reply's "json" string gives the Wi-Fi name, stored in ssid and shown on screen. Save needs at
 * least 8 characters and a matching confirmation, then sends setRouterWifiInfo with ssid and the
 * password and blocks back. On success the phone reconnects through WifiAdmin. One receiver class
 * serves both requests and tells them apart by whether resultData is null.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneWiInfo;
import com.beldevo.lyyhds.service.ServerAdb;
import com.beldevo.lyyhds.util.WifiAdmin;
import com.beldevo.lyyhds.view.Tittle;
import com.google.gson.Gson;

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
	 * Copies taken when the save is sent, so the reconnect uses the exact values the router
	 * received.
	 */
	private volatile String pendingSsid = "";
	private volatile String pendingPwd = "";
	/**
	 * Static and package-visible. While true, back presses are ignored, and the set reply clears
	 * it.
	 */
	static boolean saving = false;

	static {
		fixHelper.fixfunc(new int[] { 371, 372, 373 });
	}

	@Override
	public void onBackPressed() {
		if (!saving)
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v == eyeIcon) {
			// The eye's selected state decides visibility for both fields together: selected shows
			// plain text.
			eyeIcon.setSelected(!eyeIcon.isSelected());
			TransformationMethod method = eyeIcon.isSelected() ? null : PasswordTransformationMethod.getInstance();
			pwdInput.setTransformationMethod(method);
			confirmInput.setTransformationMethod(method);
			return;
		}
		String pwd = pwdInput.getText().toString();
		// Length is counted in chars, so "abc12345" (8) passes and "abc1234" (7) gets
		// wifi_pwd_short.
		if (pwd.length() < 8) {
			NetUtils.showToast(context, R.string.wifi_pwd_short);
		} else if (!pwd.equals(confirmInput.getText().toString())) {
			NetUtils.showToast(context, R.string.wifi_pwd_mismatch);
		} else {
			inputManager.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
			// ssid comes from the getRouterWifiInfo reply and is still null if that reply has not
			// arrived yet.
			pendingSsid = ssid;
			pendingPwd = pwd;
			StoneWiInfo info = new StoneWiInfo();
			info.setWifiname(ssid);
			info.setWifipwd(pwd);
			saving = true;
			Intent intent = new Intent(context, ServerAdb.class);
			intent.putExtra("function", "setRouterWifiInfo");
			intent.putExtra("arg", new Gson().toJson(info));
			intent.putExtra("receiver", new SetWifiPwdReceiver(handler));
			startService(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mgt_wifi_pwd);
		context = this;
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		titleBar = (Tittle) findViewById(R.id.wifi_title);
		titleBar.setTitle(R.string.wifi_pwd_title);
		pwdInput = (EditText) findViewById(R.id.wifi_pwd);
		confirmInput = (EditText) findViewById(R.id.wifi_pwd_confirm);
		eyeIcon = (ImageView) findViewById(R.id.wifi_eye);
		saveButton = (Button) findViewById(R.id.wifi_save);
		eyeIcon.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		Intent intent = new Intent(context, ServerAdb.class);
		intent.putExtra("function", "getRouterWifiInfo");
		intent.putExtra("receiver", new SetWifiPwdReceiver(handler));
		startService(intent);
	}

	private class SetWifiPwdReceiver extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[] { 943, 1 });
		}

		public SetWifiPwdReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode,
				Bundle resultData) {
			// A reply with a bundle is handled as the fetch. The set request's reply is handled on
			// the null-bundle path below.
			if (resultData != null) {
				// the answer of getRouterWifiInfo
				if (resultCode == 1) {
					ssid = new Gson().fromJson(resultData.getString("json"), StoneWiInfo.class).getWifiname();
					((TextView) findViewById(R.id.wifi_ssid)).setText(ssid);
				}
				return;
			}
			// Cleared whatever the outcome, so back works again after success or failure.
			saving = false;
			if (resultCode == 1) {
				NetUtils.showToast(context, R.string.wifi_pwd_done);
				// Reconnects to the same network with the new password, using WPA security.
				new WifiAdmin(context).connect(pendingSsid, pendingPwd, "WPA");
			} else
				NetUtils.showToast(context, R.string.wifi_pwd_failed);
		}
	}

	String wifiPassword;
	String ssid;
}
