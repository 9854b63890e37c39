// Stand-in for the Sina Weibo SDK (not served by any registry): only the members this app calls.
package com.sina.weibo.sdk.d;

/** A Weibo SDK error. */
public class b extends RuntimeException {
	public b(String message) {
		super(message);
	}
}
