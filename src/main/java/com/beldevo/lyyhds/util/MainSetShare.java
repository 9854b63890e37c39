package com.beldevo.lyyhds.util;

import android.content.Context;

import com.ali.fixHelper;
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
		configPlatforms();
		setShareContent();
	}

	private native void addQQQZonePlatform();

	private native void addWXPlatform();

	/**
	 * @功能描述 : 配置分享平台参数
	 */
	private native void configPlatforms();

	/**
	 * @功能描述 : 设置分享内容
	 */
	private native void setShareContent();
}
