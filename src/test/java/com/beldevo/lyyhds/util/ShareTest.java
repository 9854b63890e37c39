/*
 * Drives the main screen's share board under Robolectric: each tap opens the board, clicks the
 * view tagged with a platform name, and checks that the board closed. The test then reads the
 * share objects that MainActivity keeps in its private fields, along with the latest toast. The QQ
 * tap goes through the Umeng service, which records each post as "PLATFORM: content". The SINA tap
 * goes through the Weibo API object f. Its sendRequest keeps the message and starts MainActivity
 * again with an answer Intent, and the test delivers that Intent back to the same activity.
 */
package com.beldevo.lyyhds.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.beldevo.lyyhds.Phone;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.activity.MainActivity;
import com.sina.weibo.sdk.api.share.f;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	// opens the main screen's share board and taps a platform
	private static void tap(MainActivity main, String platform) {
		main.showShareMenu();
		// getLatestPopupWindow returns the popup shown most recently, so showShareMenu has to run
		// first.
		PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		board.getContentView().findViewWithTag(platform).performClick();
		assertFalse(board.isShowing());
	}

	@Test
	public void aTapSharesTheAppsTextAndWeibosAnswerReachesTheMainScreen() throws Exception {
		Phone.connectWifi(Phone.setUp(), false);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		String text = main.getString(R.string.share_text);

		tap(main, "QQ");
		UMSocialService shareService = ReflectionHelpers.getField(main, "shareService");
		assertEquals(Collections.singletonList("QQ: " + text), shareService.posts);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		tap(main, "SINA");
		f weibo = ReflectionHelpers.getField(main, "weiboShare");
		assertEquals(text, weibo.sent.textObject.text);
		assertNotNull(weibo.sent.imageObject.bitmap);
		assertEquals("微博已授权", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity takes the Intent that sendRequest started, which carries errCode
		// 0, and newIntent hands it to the running activity. The expected toast is therefore entry
		// 0 of main_weibo_results.
		controller.newIntent(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getResources().getStringArray(R.array.main_weibo_results)[0], ShadowToast.getTextOfLatestToast());
	}
}
