// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** The share API that WeiboShareSDK creates. */
public class f implements IWeiboShareAPI {
	final Context context;
	final String appKey;
	boolean registered;
	/** The last message sendRequest posted. */
	public WeiboMultiMessage sent;

	f(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public boolean registerApp() {
		registered = true;
		return true;
	}

	@Override
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
		if (intent == null || !intent.hasExtra(BaseResponse.EXTRA_ERRCODE))
			return false;
		response.onResponse(new BaseResponse(intent.getIntExtra(BaseResponse.EXTRA_ERRCODE, 0),
				intent.getStringExtra(BaseResponse.EXTRA_ERRMSG)));
		return true;
	}

	/**
	 * Plays the Weibo client: keeps the message, tells listener the user is authorised, and answers
	 * (errCode 0) as Weibo does: an Intent to the sending activity, for its handleWeiboResponse.
	 */
	public boolean sendRequest(Activity activity, WeiboMultiMessage message, com.sina.weibo.sdk.a.c listener) {
		sent = message;
		listener.a(new Bundle());
		activity.startActivity(new Intent(activity, activity.getClass()).putExtra(BaseResponse.EXTRA_ERRCODE, 0));
		return true;
	}
}
