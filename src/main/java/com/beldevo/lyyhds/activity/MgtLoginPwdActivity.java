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
import com.beldevo.lyyhds.db.RouterDbOpenHelper;
import com.beldevo.lyyhds.view.Tittle;

public class MgtLoginPwdActivity extends Activity implements View.OnClickListener {

	private Context context;
	private EditText pwdInput;
	private Tittle titleBar;
	private ImageView eyeIcon;
	private Button loginButton;
	private Handler handler = new Handler();
	private RouterDbOpenHelper pwdRequest;
	private String oldPwd;
	private String newPwd;

	/**
	 * Static, so the show-password state is shared by every instance and survives recreating the
	 * activity.
	 */
	private static boolean isPasswordVisible = false;
	private InputMethodManager inputManager;

	static {
		// Runs once at class load, before any listener or receiver below is used.
		fixHelper.fixfunc(new int[] { 78, 79, 80, 81 });
	}

	@Override
	public native void onBackPressed();

	@Override
	public native void onClick(View paramView);

	@Override
	protected native void onCreate(Bundle paramBundle);

	/**
	 * Holds the old password, the new password and its confirmation together, so one request
	 * carries all three.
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

		public native void setOldPassword(String paramString);

		public native void setNewPassword(String paramString);

		public native void setConfirmPassword(String paramString);
	}

	/**
	 * Its results are delivered on the Handler passed to the constructor, so pass the UI handler
	 * whenever views are touched in onReceiveResult.
	 */
	private class SetLoginPwdReceiver extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[] { 121, 1 });
		}

		public SetLoginPwdReceiver(Handler paramHandler) {
			super(paramHandler);
		}

		@Override
		protected native void onReceiveResult(int paramInt,
				Bundle paramBundle);
	}

	String pendingPwd;

	private native void submitPassword();
}
