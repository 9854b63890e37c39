package com.beldevo.lyyhds.util;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class WifiHandler extends Handler {
	final WifiAdmin admin;

	static {
		fixHelper.fixfunc(new int[]{628, 1});
	}

	WifiHandler(WifiAdmin adm) {
		admin = adm;
	}

	@Override
	public native void handleMessage(Message msg);
}
