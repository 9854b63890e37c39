// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.api.share;

/** Weibo's answer to a share: errCode 0 is done, 1 cancelled, 2 failed. */
public class BaseResponse {
	public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
	public static final String EXTRA_ERRMSG = "_weibo_resp_errstr";
	public int errCode;
	public String errMsg;

	public BaseResponse(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
}
