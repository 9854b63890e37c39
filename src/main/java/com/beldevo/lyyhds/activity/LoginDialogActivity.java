package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;

/**
 * Asks for the router's admin user and password: the first time on a WiFi ("routerinfo_null") or
 * when the saved ones fail ("init_failure").
 */
public class LoginDialogActivity extends Activity implements View.OnClickListener {
	private EditText userEdit;
	private EditText pwdEdit;

	/**
	 * Any "flag" other than "init_failure", including none, gets the first-time hint. "ssid" is
	 * read only after a good login.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_dialog);
		userEdit = (EditText) findViewById(R.id.login_user);
		pwdEdit = (EditText) findViewById(R.id.login_pwd);
		((TextView) findViewById(R.id.login_hint)).setText("init_failure".equals(getIntent().getStringExtra("flag"))
				? R.string.login_hint_failure : R.string.login_hint_first);
		findViewById(R.id.login_ok).setOnClickListener(this);
		findViewById(R.id.login_cancel).setOnClickListener(this);
	}

	/**
	 * OK logs in on the UI thread: checkRouter switches MainActivity's layouts, which only the UI
	 * thread may touch. The login waits for the internet check (ping, about 1 s, at most about 10 s).
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.login_cancel) {
			finish();
			return;
		}
		String user = userEdit.getText().toString();
		String pwd = pwdEdit.getText().toString();
		// Both fields must be non-empty, and the dialog stays open so the user can fix them.
		if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
			NetUtils.showToast(this, R.string.login_empty);
			return;
		}
		// Set before checkRouter and left in place when the login fails, replacing any loaded
		// values.
		StoneInfo.setRouterUser(user);
		StoneInfo.setRouterPswd(pwd);
		if (NetUtils.checkRouter(this)) {
			// Saved per SSID only after a good check; logging in again on that SSID replaces its
			// row.
			new RouterDbOpenHelper(this).save(getIntent().getStringExtra("ssid"), user, pwd);
			finish();
		} else
			NetUtils.showToast(this, R.string.login_failed);
	}
}
