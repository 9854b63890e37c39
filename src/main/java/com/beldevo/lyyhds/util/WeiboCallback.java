/*
 * Weibo SDK listener for CustomShareBoard that shows one toast for each callback. The no-argument
 * one shows the cancel text, the Bundle one shows the authorised text, and the error one shows the
 * error's own message.
 */
package com.beldevo.lyyhds.util;

import android.os.Bundle;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;

class WeiboCallback implements com.sina.weibo.sdk.a.c {
	final CustomShareBoard shareBoard;

	static {
		fixHelper.fixfunc(new int[]{1081, 1082, 1083});
	}

	WeiboCallback(CustomShareBoard shareBoard) {
		this.shareBoard = shareBoard;
	}

	@Override
	public void a() {
		NetUtils.showToast(CustomShareBoard.getContext(shareBoard), R.string.share_cancel);
	}

	@Override
	public void a(Bundle values) {
		NetUtils.showToast(CustomShareBoard.getContext(shareBoard), R.string.weibo_authorised);
	}

	@Override
	public void a(com.sina.weibo.sdk.d.b error) {
		NetUtils.showToast(CustomShareBoard.getContext(shareBoard), error.getMessage());
	}
}
