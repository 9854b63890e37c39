/*
 * Edits a static WAN address. On create a WanThread runs getRouterStaticInfo, and WanStaticHandler
 * gets the reply. setWanInfo stores the settings and copies them into the five fields. saveConfig
 * checks the fields, writes them and mode "static" into the same wanInfo, disables the button and
 * sends setRouterWanStaticInfo. Back is blocked until setSaveButtonEnabled turns the button back
 * on.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneWaInfo;
import com.beldevo.lyyhds.view.Tittle;
import com.google.gson.Gson;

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
	 * Static and written only by setButtonEnabled. While true, back presses are ignored.
	 */
	private static boolean saving = false;

	static {
		fixHelper.fixfunc(new int[] { 361, 362, 363, 364, 365, 366, 367, 368 });
	}

	static void setSaveButtonEnabled(MgtWanStaticActivity activity, boolean enabled) {
		activity.setButtonEnabled(activity.saveButton, enabled);
	}

	static void setWanInfo(MgtWanStaticActivity activity, StoneWaInfo info) {
		activity.wanInfo = info;
		activity.fillFields();
	}

	private void setButtonEnabled(Button button,
			boolean enabled) {
		saving = !enabled;
		button.setEnabled(enabled);
	}

	private boolean isValidIp(String text) {
		return Patterns.IP_ADDRESS.matcher(text).matches();
	}

	private void fillFields() {
		ipInput.setText(wanInfo.getIp());
		maskInput.setText(wanInfo.getMask());
		gatewayInput.setText(wanInfo.getGateway());
		dns1Input.setText(wanInfo.getDns1());
		dns2Input.setText(wanInfo.getDns2());
	}

	private void saveConfig() {
		String ip = ipInput.getText().toString();
		String mask = maskInput.getText().toString();
		String gateway = gatewayInput.getText().toString();
		String dns1 = dns1Input.getText().toString();
		String dns2 = dns2Input.getText().toString();
		// IP, mask, gateway and first DNS must all be valid addresses. The second DNS may be
		// empty, but if typed it must be valid too, so "" passes and "8.8" fails. Any failure
		// shows one toast and sends nothing.
		if (!isValidIp(ip) || !isValidIp(mask) || !isValidIp(gateway) || !isValidIp(dns1)
				|| (dns2.length() > 0 && !isValidIp(dns2))) {
			NetUtils.showToast(this, R.string.wan_ip_invalid);
			return;
		}
		// Other fields already held by wanInfo, such as the fetched settings, are sent along
		// unchanged.
		wanInfo.setMode("static");
		wanInfo.setIp(ip);
		wanInfo.setMask(mask);
		wanInfo.setGateway(gateway);
		wanInfo.setDns1(dns1);
		wanInfo.setDns2(dns2);
		setButtonEnabled(saveButton, false);
		new WanThread("setRouterWanStaticInfo", new Gson().toJson(wanInfo), handler).start();
	}

	@Override
	public void onBackPressed() {
		if (!saving)
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wan_static);
		titleBar = (Tittle) findViewById(R.id.wan_title);
		titleBar.setTitle(R.string.wan_static);
		ipInput = (EditText) findViewById(R.id.wan_ip);
		maskInput = (EditText) findViewById(R.id.wan_mask);
		gatewayInput = (EditText) findViewById(R.id.wan_gateway);
		dns1Input = (EditText) findViewById(R.id.wan_dns1);
		dns2Input = (EditText) findViewById(R.id.wan_dns2);
		saveButton = (Button) findViewById(R.id.wan_save);
		saveButton.setOnClickListener(new WanStaticClickListener());
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// An empty object, so a save made before the fetch answers still has an object to fill.
		wanInfo = new StoneWaInfo();
		new WanThread("getRouterStaticInfo", null, handler).start();
	}

	class WanStaticClickListener implements View.OnClickListener {

		static {
			fixHelper.fixfunc(new int[] { 723, 1 });
		}

		WanStaticClickListener() {
		}

		@Override
		public void onClick(View v) {
			// The keyboard is hidden before validation, so the toast is not covered.
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			saveConfig();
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
