// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.api;

/** A Weibo post: its text and picture. */
public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
}
