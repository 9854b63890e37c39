package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.view.Tittle;

/**
 * Screen that shows the app version and its related text fields.
 */
public class MgtAboutActivity extends Activity {
	private Tittle titleBar;
	private TextView checkText;
	private TextView feedbackText;
	private TextView copyrightText;
	private TextView versionText;
	
	private PackageInfo packageInfo;
	private String versionName;

	static {
		// Runs once at class load, before onCreate or any other method of this class.
		fixHelper.fixfunc(new int[] { 716, 717, 718, 719, 720, 721 });
	}
	
	private native SpannableString makeLinkText();
	
	public native boolean checkVersion(String paramString);
	
	@Override
	public native void onBackPressed();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	
	@Override
	public native void onPause();
	
	@Override
	public native void onResume();
	
}
