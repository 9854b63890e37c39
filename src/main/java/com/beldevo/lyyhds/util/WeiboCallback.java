package com.beldevo.lyyhds.util;

import android.os.Bundle;

import com.ali.fixHelper;

class WeiboCallback implements com.sina.weibo.sdk.a.c {
	final CustomShareBoard shareBoard;

	static {
		fixHelper.fixfunc(new int[]{1081, 1082, 1083});
	}

	WeiboCallback(CustomShareBoard shareBoard) {
		this.shareBoard = shareBoard;
	}

	@Override
	public native void a();

	@Override
	public native void a(Bundle values);

	@Override
	public native void a(com.sina.weibo.sdk.d.b error);
}
