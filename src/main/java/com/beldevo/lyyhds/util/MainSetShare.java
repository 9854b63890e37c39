/*
 * Prepares a Umeng social service for sharing as soon as it is constructed. It registers QQ,
 * QZONE, WEIXIN and WEIXIN_CIRCLE, then sets the app's share_text string as the content to post.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class MainSetShare {
	private Context mContext;
	private UMSocialService mController;

	static {
		fixHelper.fixfunc(new int[]{1115, 1116, 1117, 1118});
	}

	public MainSetShare(Context mContext, UMSocialService mController) {
		this.mContext = mContext;
		this.mController = mController;
		// Platforms are registered first, then the content, both on the same service object.
		configPlatforms();
		setShareContent();
	}

	private void addQQQZonePlatform() {
		mController.addPlatform(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
	}

	private void addWXPlatform() {
		mController.addPlatform(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
	}

	/**
	 * @功能描述 : 配置分享平台参数
	 */
	private void configPlatforms() {
		addQQQZonePlatform();
		addWXPlatform();
	}

	/**
	 * @功能描述 : 设置分享内容
	 */
	private void setShareContent() {
		mController.setShareContent(mContext.getString(R.string.share_text));
	}
}
