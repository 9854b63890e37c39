package com.beldevo.lyyhds.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;

import com.beldevo.lyyhds.R;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.api.share.f;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	private final f weibo = (f) WeiboShareSDK.createWeiboAPI(activity, "key");

	// opens the board as MainActivity does and taps a platform
	private void tap(String platform) {
		CustomShareBoard board = new CustomShareBoard(activity, shareService, weibo);
		board.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		assertTrue(board.isShowing());
		board.getContentView().findViewWithTag(platform).performClick();
		assertFalse(board.isShowing());
	}

	@Test
	public void aTapSharesTheAppsTextAndTellsTheOutcome() {
		new MainSetShare(activity, shareService);
		String text = activity.getString(R.string.share_text);

		tap("QQ");
		assertEquals(Collections.singletonList("QQ: " + text), shareService.posts);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		tap("SINA");
		assertEquals(text, weibo.sent.textObject.text);
		assertNotNull(weibo.sent.imageObject.bitmap);
		assertEquals("微博已授权", ShadowToast.getTextOfLatestToast());
		BaseResponse[] answer = new BaseResponse[1];
		assertTrue(weibo.handleWeiboResponse(shadowOf(activity).getNextStartedActivity(), r -> answer[0] = r));
		assertEquals(0, answer[0].errCode);
	}

	@Test
	public void aPlatformNotConfiguredFails() {
		tap("WEIXIN");
		assertEquals("分享失败 [400]", ShadowToast.getTextOfLatestToast());
		assertTrue(shareService.posts.isEmpty());
	}
}
