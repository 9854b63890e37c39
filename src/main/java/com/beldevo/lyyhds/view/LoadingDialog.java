package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;

/**
 * 自定义进度条
 *
 */
public class LoadingDialog extends Dialog {

	/**
	 * Only one instance is kept: each call to createLoadingDialog replaces both instance and
	 * appContext, and closing a loading dialog clears them.
	 */
	private static LoadingDialog instance;
	private static Context appContext;
	private boolean showing;

	static {
		fixHelper.fixfunc(new int[]{1248, 1249, 1250, 1251, 1252});
		// Runs after fixfunc, so both statics start out null.
		resetStatics();
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		// showing is set to true as soon as the dialog is constructed, before show() is called.
		showing = true;
		appContext = context;
	}

	static void resetStatics () {
		appContext = null;
		instance = null;
	}

	public static LoadingDialog createLoadingDialog(Context context) {
		appContext = context;
		instance = new LoadingDialog(context, R.style.CustomProgressDialog);
		instance.setContentView(R.layout.view_cus_progress);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Touches outside the dialog do not dismiss it; back presses go to
		// onBackPressed.
		instance.setCanceledOnTouchOutside(false);
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Back closes the loading dialog.
	 */
	@Override
	public void onBackPressed() {
		close();
	}

	/**
	 * Sets the message under the progress wheel.
	 */
	public LoadingDialog setMessage(String message) {
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
		return this;
	}

	private void close() {
		showing = false;
		dismiss();
		resetStatics();
	}

	/**
	 * Shows the dialog, or closes it.
	 */
	public void setShown(boolean shown) {
		if (shown) {
			showing = true;
			show();
		} else {
			close();
		}
	}
}
