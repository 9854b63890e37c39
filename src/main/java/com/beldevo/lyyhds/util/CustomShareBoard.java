package com.beldevo.lyyhds.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class CustomShareBoard extends PopupWindow implements View.OnClickListener {
	private Context context;
	private UMSocialService socialService;
	com.sina.weibo.sdk.api.share.f weiboHandler;

	static {
		fixHelper.fixfunc(new int[]{772, 773, 774, 775, 776, 777, 778, 779, 780});
	}

	/**
	 * 
	 * 构造函数
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CustomShareBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomShareBoard(Context context, UMSocialService controller, com.sina.weibo.sdk.api.share.f weiboHandler) {
		this.socialService = controller;
		this.context = context;
		this.weiboHandler = weiboHandler;
		a(this.context);
	}

	static Context access$700(CustomShareBoard board) {
		return board.context;
	}

	private native void a();

	private native void a(Context context);

	private native void a(SHARE_MEDIA media);

	private native void b();

	private native void c();

	private native void d();

	private native TextObject e();

	private native ImageObject f();

	@Override
	public native void onClick(View clickView);
}
