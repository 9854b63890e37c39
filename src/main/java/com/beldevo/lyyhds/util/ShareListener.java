package com.beldevo.lyyhds.util;

import com.ali.fixHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {
	final CustomShareBoard shareBoard;

	static {
		fixHelper.fixfunc(new int[]{1034, 1035});
	}

	ShareListener(CustomShareBoard shareBoard) {
		this.shareBoard = shareBoard;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity);

}
