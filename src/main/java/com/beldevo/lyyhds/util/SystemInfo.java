package com.beldevo.lyyhds.util;

import android.os.Build;

import com.ali.fixHelper;

public class SystemInfo {
	static {
		fixHelper.fixfunc(new int[]{683, 1});
	}

	/**
	 * The device's text for a crash report.
	 */
	public String getDeviceInfo() {
		// Three lines, each ending in a newline, following the version lines in the report.
		return "MODEL=" + Build.MODEL + "\nRELEASE=" + Build.VERSION.RELEASE + "\nSDK=" + Build.VERSION.SDK_INT + "\n";
	}

}
