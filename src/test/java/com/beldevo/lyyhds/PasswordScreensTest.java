/*
 * Tests the WiFi password and admin password screens against the router that Phone.setUp resets
 * and Phone.login logs into. A screen does not reach the router itself: it starts ServerAdb, and
 * serve() builds that service from the screen's next started intent, runs one command, then idles
 * the main looper until a given condition holds. PostingResultReceiver posts each ResultReceiver
 * answer to its Handler, so the screens' callbacks run only when serve() idles the looper. Results
 * are read back from StoneL.state, toasts, WifiManager's configured networks and the saved router
 * record.
 */
package com.beldevo.lyyhds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.EditText;
import android.widget.TextView;

import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.activity.MgtLoginPwdActivity;
import com.beldevo.lyyhds.activity.MgtWiFiPwdActivity;
import com.beldevo.lyyhds.common.NetworkCheckConfig;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.common.StoneOp;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;
import com.beldevo.lyyhds.service.ServerAdb;
import com.beldevo.lyyhds.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PasswordScreensTest.PostingResultReceiver.class)
public class PasswordScreensTest {
	/** Answers on the receiver's Handler, as Android does. */
	@Implements(ResultReceiver.class)
	public static class PostingResultReceiver {
		/**
		 * The ResultReceiver this shadow stands for, injected by Robolectric so send can reach its
		 * Handler and onReceiveResult.
		 */
		@RealObject
		private ResultReceiver real;

		/**
		 * Posting instead of calling onReceiveResult at once delays the answer until the main
		 * looper is idled, in the order it was posted.
		 */
		@Implementation
		protected void send(int code, Bundle data) {
			((Handler) ReflectionHelpers.getField(real, "mHandler")).post(() -> ReflectionHelpers.callInstanceMethod(real,
					"onReceiveResult", ClassParameter.from(int.class, code), ClassParameter.from(Bundle.class, data)));
		}
	}

	private Context context;
	private WifiManager wifi;

	/**
	 * Leaves StoneInfo logged in as admin/admin123 on HomeRouter before any screen is built.
	 */
	@Before
	public void setUp() throws Exception {
		context = Phone.setUp();
		Phone.login(context);
		wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * startCommand(0, 1) passes flags 0 and start id 1. The poll gives up after 100 rounds (about
	 * 5 s), and the assertion then fails.
	 */
	private static void serve(Activity screen, BooleanSupplier answered) throws Exception {
		Robolectric.buildService(ServerAdb.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
		for (int i = 0; i < 100 && !answered.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(answered.getAsBoolean());
	}

	private static Activity wifiScreen() throws Exception {
		Activity screen = Robolectric.buildActivity(MgtWiFiPwdActivity.class).setup().get();
		// The SSID field shows HomeRouter only after the screen's first read has come back through
		// the service.
		serve(screen, () -> "HomeRouter".equals(((TextView) screen.findViewById(R.id.wifi_ssid)).getText().toString()));
		return screen;
	}

	private static void type(Activity screen, int id, String text, int button) {
		((EditText) screen.findViewById(id)).setText(text);
		screen.findViewById(button).performClick();
	}

	private static void save(Activity screen, String pwd, String confirm) {
		((EditText) screen.findViewById(R.id.wifi_pwd)).setText(pwd);
		type(screen, R.id.wifi_pwd_confirm, confirm, R.id.wifi_save);
	}

	@Test
	public void wifiPasswordIsChangedAndRejoined() throws Exception {
		// The phone already knows the old network and sees it in a scan; afterwards exactly one
		// configuration must remain, holding the new quoted key, and its id must be the one last
		// enabled.
		WifiConfiguration old = new WifiConfiguration();
		old.SSID = "\"HomeRouter\"";
		wifi.addNetwork(old);
		ScanResult seen = new ScanResult();
		seen.SSID = "HomeRouter";
		shadowOf(wifi).setScanResults(Arrays.asList(seen));
		Activity screen = wifiScreen();

		save(screen, "newpass123", "newpass123");
		// The end of the save is marked by a LoadingDialog that was shown and then dismissed.
		serve(screen, () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("newpass123", StoneL.state.getProperty("wifipwd"));
		assertEquals("WiFi密码已修改", ShadowToast.getTextOfLatestToast());
		assertEquals(1, wifi.getConfiguredNetworks().size());
		WifiConfiguration made = wifi.getConfiguredNetworks().get(0);
		assertEquals("\"newpass123\"", made.preSharedKey);
		assertEquals(made.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
	}

	@Test
	public void badWifiPasswordsAreRefused() throws Exception {
		Activity screen = wifiScreen();
		// "short12" has 7 characters and fails the length check; the mismatch fails next; neither
		// starts ServerAdb, as the null service intent shows.
		save(screen, "short12", "short12");
		assertEquals("密码至少8位", ShadowToast.getTextOfLatestToast());
		save(screen, "newpass123", "newpass124");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedService());

		// With checkNetwork set, the save fails with the failure toast and the router keeps
		// wifipwd "wifi12345".
		NetworkCheckConfig.checkNetwork = true;
		save(screen, "newpass123", "newpass123");
		serve(screen, () -> "WiFi密码修改失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("wifi12345", StoneL.state.getProperty("wifipwd"));
	}

	/**
	 * Builds a fresh screen on each call, saves pwd and serves until the expected toast appears.
	 */
	private static Activity changeAdminPassword(String pwd, String toast) throws Exception {
		Activity screen = Robolectric.buildActivity(MgtLoginPwdActivity.class).setup().get();
		type(screen, R.id.login_pwd, pwd, R.id.login_save);
		serve(screen, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
		return screen;
	}

	@Test
	public void adminPasswordIsChangedUnlessRefused() throws Exception {
		// An empty password brings the failure toast and leaves the screen open; a valid one
		// closes it.
		assertFalse(changeAdminPassword("", "管理密码修改失败").isFinishing());
		assertTrue(changeAdminPassword("newadmin1", "管理密码已修改").isFinishing());
		assertEquals("newadmin1", StoneL.state.getProperty("pwd"));
		// Clearing the password in memory and then loading the record shows the new password was
		// written to the database.
		StoneInfo.setRouterPswd("");
		assertTrue(new RouterDbOpenHelper(context).load("HomeRouter"));
		assertEquals("newadmin1", StoneInfo.getRouterPswd());
		// The router now refuses the old password with "13" and accepts the new one with "0".
		assertEquals("13", StoneOp.stone_getRouterInfo(context, "admin", "admin123", "127.0.0.1"));
		assertEquals("0", StoneOp.stone_getRouterInfo(context, "admin", "newadmin1", "127.0.0.1"));
	}
}
