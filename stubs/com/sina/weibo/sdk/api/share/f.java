// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

/** The share API that WeiboShareSDK creates. */
public class f implements IWeiboShareAPI {
	final Context context;
	final String appKey;
	boolean registered;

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
}
