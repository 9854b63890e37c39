// Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.controller;

public class UMSocialService {
	final String descriptor;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}
}
