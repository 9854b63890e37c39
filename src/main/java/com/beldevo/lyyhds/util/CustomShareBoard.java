/*
 * Popup sheet of share targets in which each child view of the share_board layout is an entry
 * whose tag holds a SHARE_MEDIA name. Tapping an entry closes the sheet and shares through one of
 * two routes. SINA goes through the Weibo SDK handler with the app's share text and logo, and any
 * other platform goes through the Umeng social service. WeiboCallback and ShareListener turn the
 * outcomes into toasts and reach the context through getContext.
 */
package com.beldevo.lyyhds.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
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

	/**
	 * Builds the whole board at once; context must be an Activity, since the Weibo route casts it
	 * to one.
	 */
	public CustomShareBoard(Context context, UMSocialService controller, com.sina.weibo.sdk.api.share.f weiboHandler) {
		this.socialService = controller;
		this.context = context;
		this.weiboHandler = weiboHandler;
		init(this.context);
	}

	static Context getContext(CustomShareBoard board) {
		return board.context;
	}

	// Weibo: the app's text and picture, through the Weibo API
	private void shareToWeibo() {
		WeiboMultiMessage message = new WeiboMultiMessage();
		message.textObject = getTextObject();
		message.imageObject = getImageObject();
		// WeiboCallback receives the SDK's cancel, success and error outcomes.
		weiboHandler.sendRequest((Activity) context, message, new WeiboCallback(this));
	}

	private void init(Context context) {
		setContentView(LayoutInflater.from(context).inflate(R.layout.share_board, null));
		setClickListeners();
		setWindowSize();
		setBackground();
	}

	// the other platforms: the share content MainSetShare set, through Umeng
	private void share(SHARE_MEDIA media) {
		// ShareListener shows a toast when the post starts and another when it ends.
		socialService.postShare(context, media, new ShareListener(this));
	}

	// every entry of the board is a platform
	private void setClickListeners() {
		ViewGroup board = (ViewGroup) getContentView();
		// Every direct child gets this same listener, so a new entry in the layout needs only a
		// tag naming a SHARE_MEDIA constant.
		for (int i = 0; i < board.getChildCount(); i++)
			board.getChildAt(i).setOnClickListener(this);
	}

	private void setWindowSize() {
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
	}

	// a background (back and a touch outside then close the board) and the popup animation
	private void setBackground() {
		setBackgroundDrawable(new ColorDrawable());
		setAnimationStyle(R.style.popupAnimation);
	}

	private TextObject getTextObject() {
		TextObject text = new TextObject();
		text.text = context.getString(R.string.share_text);
		return text;
	}

	private ImageObject getImageObject() {
		ImageObject image = new ImageObject();
		image.setImageObject(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo));
		return image;
	}

	// an entry's tag names its platform
	@Override
	public void onClick(View clickView) {
		dismiss();
		// For example, tag "QQ" leads to share(SHARE_MEDIA.QQ). valueOf throws
		// IllegalArgumentException for a tag that is not a SHARE_MEDIA name and
		// NullPointerException for a missing tag.
		SHARE_MEDIA media = SHARE_MEDIA.valueOf((String) clickView.getTag());
		if (media == SHARE_MEDIA.SINA)
			shareToWeibo();
		else
			share(media);
	}
}
