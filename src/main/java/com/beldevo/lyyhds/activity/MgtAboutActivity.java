package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.util.HttpUtil;
import com.beldevo.lyyhds.view.Tittle;

public class MgtAboutActivity extends Activity {
	private Tittle titleBar;
	private TextView checkText;
	private TextView feedbackText;
	private TextView copyrightText;
	private TextView versionText;
	
	private PackageInfo packageInfo;
	private String versionName;

	static {
		fixHelper.fixfunc(new int[] { 716, 717, 718, 719, 720, 721 });
	}
	
	/**
	 * The copyright line as a link to the maker's server.
	 */
	private SpannableString makeLinkText() {
		SpannableString text = new SpannableString(getString(R.string.about_copyright));
		// The span covers the whole string, from 0 to its length. The LinkMovementMethod set in
		// onCreate makes it respond to taps.
		text.setSpan(new URLSpan(HttpUtil.cloudUrl(this, "/")), 0, text.length(), 0);
		return text;
	}
	
	/**
	 * Told by MainGetUpdate that the newest version, latestVersion, is not newer than this one: says so.
	 */
	public boolean checkVersion(String latestVersion) {
		NetUtils.showToast(this, getString(R.string.about_latest, latestVersion));
		return true;
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		titleBar = (Tittle) findViewById(R.id.about_title);
		checkText = (TextView) findViewById(R.id.about_check);
		feedbackText = (TextView) findViewById(R.id.about_feedback);
		copyrightText = (TextView) findViewById(R.id.about_copyright);
		versionText = (TextView) findViewById(R.id.about_version);
		titleBar.setTitle(R.string.about_title);
		try {
			// Looks up this app's own package with no extra flags, only to read versionName.
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionName = packageInfo.versionName;
		versionText.setText(getString(R.string.about_version, versionName));
		View.OnClickListener listener = new AboutClickListener(this);
		checkText.setOnClickListener(listener);
		feedbackText.setOnClickListener(listener);
		copyrightText.setText(makeLinkText());
		// Without the movement method the URLSpan would show as a link but would not react to
		// taps.
		copyrightText.setMovementMethod(LinkMovementMethod.getInstance());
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
