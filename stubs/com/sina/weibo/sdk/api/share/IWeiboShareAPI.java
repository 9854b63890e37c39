// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
	boolean registerApp();

	/** Hands Weibo's answer that came back in intent to response; false when intent holds none. */
	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
