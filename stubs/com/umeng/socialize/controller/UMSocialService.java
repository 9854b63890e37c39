// Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMSocialService {
	final String descriptor;
	public String shareContent;
	public final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
	/** What postShare posted: "PLATFORM: content". */
	public final List<String> posts = new ArrayList<String>();

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void addPlatform(SHARE_MEDIA... media) {
		platforms.addAll(Arrays.asList(media));
	}

	/** Posts the share content to a configured platform (200), refuses any other (400). */
	public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		boolean done = platforms.contains(media);
		if (done)
			posts.add(media + ": " + shareContent);
		listener.onComplete(media, done ? 200 : 400, new SocializeEntity());
	}
}
