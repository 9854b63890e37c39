/*
 * Changes the router's admin login password. submitPassword takes the current password from
 * StoneInfo and the typed one as both new and confirm, turns them into JSON with Gson and sends a
 * setRouterLoginPswd request to ServerAdb along with a SetLoginPwdReceiver. The answer runs on the
 * main-thread handler. Result 1 stores the new password in StoneInfo and in the router database,
 * then closes the screen. oldPwd and newPwd are fields so the receiver can still read them when
 * the answer comes.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;
import com.beldevo.lyyhds.service.ServerAdb;
import com.beldevo.lyyhds.view.Tittle;
import com.google.gson.Gson;

public class MgtLoginPwdActivity extends Activity implements View.OnClickListener {

	private Context context;
	private EditText pwdInput;
	private Tittle titleBar;
	private ImageView eyeIcon;
	private Button loginButton;
	private Handler handler = new Handler();
	private RouterDbOpenHelper routerDb;
	private String oldPwd;
	private String newPwd;

	/**
	 * Static, so the show-or-hide choice carries over to the next opening of this screen in the
	 * same process.
	 */
	private static boolean isPasswordVisible = false;
	private InputMethodManager inputManager;

	static {
		fixHelper.fixfunc(new int[] { 78, 79, 80, 81 });
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == eyeIcon) {
			isPasswordVisible = !isPasswordVisible;
			// A null transformation shows the password as plain text. The password transformation
			// masks it again.
			pwdInput.setTransformationMethod(isPasswordVisible ? null : PasswordTransformationMethod.getInstance());
		} else
			submitPassword();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mgt_login_pwd);
		context = this;
		routerDb = new RouterDbOpenHelper(context);
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		titleBar = (Tittle) findViewById(R.id.login_title);
		titleBar.setTitle(R.string.login_pwd_title);
		pwdInput = (EditText) findViewById(R.id.login_pwd);
		eyeIcon = (ImageView) findViewById(R.id.login_eye);
		loginButton = (Button) findViewById(R.id.login_save);
		// Applies the remembered visibility when the screen opens.
		pwdInput.setTransformationMethod(isPasswordVisible ? null : PasswordTransformationMethod.getInstance());
		eyeIcon.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	/**
	 * Gson writes its three private fields by name as the JSON sent in the "arg" extra.
	 */
	private class PwdParams {

		static {
			fixHelper.fixfunc(new int[] { 27, 28, 29 });
		}

		PwdParams() {
		}

		private String oldPassword;
		private String newPassword;
		private String confirmPassword;

		public void setOldPassword(String password) {
			oldPassword = password;
		}

		public void setNewPassword(String password) {
			newPassword = password;
		}

		public void setConfirmPassword(String password) {
			confirmPassword = password;
		}
	}

	private class SetLoginPwdReceiver extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[] { 121, 1 });
		}

		public SetLoginPwdReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode,
				Bundle resultData) {
			// Only result code 1 counts as success. Any other code keeps the screen open with a
			// failure toast.
			if (resultCode == 1) {
				StoneInfo.setRouterPswd(newPwd);
				// Saved under the current SSID and user, so the stored login matches the password
				// the router now expects.
				routerDb.save(StoneInfo.getRouterSSID(), StoneInfo.getRouterUser(), newPwd);
				NetUtils.showToast(context, R.string.login_pwd_done);
				finish();
			} else
				NetUtils.showToast(context, R.string.login_pwd_failed);
		}
	}

	String pendingPwd;

	/**
	 * No length or emptiness check happens here, so an empty field sends an empty new password.
	 */
	private void submitPassword() {
		inputManager.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
		// The old password comes from StoneInfo's stored login, not from user input.
		oldPwd = StoneInfo.getRouterPswd();
		newPwd = pwdInput.getText().toString();
		PwdParams params = new PwdParams();
		params.setOldPassword(oldPwd);
		params.setNewPassword(newPwd);
		params.setConfirmPassword(newPwd);
		Intent intent = new Intent(context, ServerAdb.class);
		intent.putExtra("function", "setRouterLoginPswd");
		intent.putExtra("arg", new Gson().toJson(params));
		// Bound to the handler created on the main thread, so onReceiveResult may touch views and
		// call finish.
		intent.putExtra("receiver", new SetLoginPwdReceiver(handler));
		startService(intent);
	}
}
