/*
 * Drives MainActivity from a cold start to the router panel: the login dialog, a saved record, no
 * WiFi, an offline login and a QR scan from the menu. Most tests reset the shared static state
 * with Phone.setUp, then build activities and call idle() repeatedly, because results reach the
 * views only after the main looper runs. dialog() waits for MainActivity to start
 * LoginDialogActivity and checks its "flag" extra, ok() types a password and presses OK, and
 * assertRouterShown() waits for the SSID, checks the panel and taps it. Static fields of StoneL,
 * StoneInfo, NetUtils and NetworkCheckConfig carry router and login state between these calls.
 */
package com.beldevo.lyyhds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.activity.LoginDialogActivity;
import com.beldevo.lyyhds.activity.MainActivity;
import com.beldevo.lyyhds.activity.MgtRouterActivity;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.NetworkCheckConfig;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainLoginTest {
	/**
	 * Set at the top of each test before any use; the static helpers never read it.
	 */
	private Context context;

	@Test
	public void firstStartAsksForThePasswordThenShowsTheRouter() throws Exception {
		context = Phone.setUp();
		MainActivity main = start();
		LoginDialogActivity login = dialog(main, "routerinfo_null");
		// The empty password is tried first and must be refused by its own toast, before any
		// password reaches the router.
		ok(login, "");
		assertEquals(context.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
		ok(login, "wrong");
		assertEquals(context.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
		// A refused password keeps the dialog open and saves no record for the SSID.
		assertFalse(login.isFinishing());
		assertFalse(new RouterDbOpenHelper(context).hasRecord(Phone.SSID));
		ok(login, "admin123");
		assertTrue(login.isFinishing());
		// Only the accepted password both closes the dialog and stores the SSID record that a
		// later start can log in with.
		assertTrue(new RouterDbOpenHelper(context).hasRecord(Phone.SSID));
		assertRouterShown(main);
		// online: the model's script came from the cloud stand-in
		assertTrue(new File(context.getExternalFilesDir(null), "HR100-1.0.2.rm").exists());
		assertTrue(StoneL.loadedScript().contains("HR100"));
		// On the online path checkNetwork stays false; the offline test below expects it to become
		// true.
		assertFalse(NetworkCheckConfig.checkNetwork);
	}

	@Test
	public void aSavedRecordLogsInWithoutAskingUntilTheRouterRefusesIt() throws Exception {
		context = Phone.setUp();
		new RouterDbOpenHelper(context).save(Phone.SSID, "admin", "admin123");
		MainActivity main = start();
		assertRouterShown(main);
		// assertRouterShown already took the router screen's intent, so an empty queue here means
		// no login dialog was started.
		assertNull(shadowOf(main).getNextStartedActivity());

		// The router's password now differs from the saved one, so the saved record no longer logs
		// in.
		StoneL.state.setProperty("pwd", "changed");
		// Clears what the first login left in StoneInfo and NetUtils before a second MainActivity
		// is started.
		StoneInfo.setRouterSSID("");
		NetUtils.routerConfig = null;
		LoginDialogActivity login = dialog(start(), "init_failure");
		assertEquals(context.getString(R.string.login_hint_failure), text(login, R.id.login_hint));
	}

	@Test
	public void withoutWifiTheHintShowsAndBackTwiceExits() throws Exception {
		context = Phone.setUp();
		Phone.connectWifi(context, false);
		MainActivity main = start();
		// Up to 40 rounds of 50 ms (about 2 s) until the hint is filled in.
		for (int i = 0; i < 40 && text(main, R.id.main_hint).isEmpty(); i++)
			idle();
		assertEquals(context.getString(R.string.main_hint_wifi), text(main, R.id.main_hint));
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_secondary).getVisibility());
		assertNull(shadowOf(main).getNextStartedActivity());

		// One ACTION_DOWN event serves both presses: the first only shows the exit toast, the
		// second finishes the activity.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(context.getString(R.string.main_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	/**
	 * instrumentedPackages lets Robolectric apply the NoInternet shadow to NetUtils, a class of
	 * the app's own package.
	 */
	@Test
	@Config(shadows = NoInternet.class, instrumentedPackages = "com.beldevo.lyyhds.common")
	public void offlineLoginLoadsTheLocalBaseScript() throws Exception {
		context = RuntimeEnvironment.getApplication(); // a sandbox of its own, offline: no cloud
		Phone.connectWifi(context, true);
		MainActivity main = start();
		ok(dialog(main, "routerinfo_null"), "admin123");
		assertRouterShown(main);
		// Without internet the script comes from a file: URL, checkNetwork turns true, and no
		// model script file is downloaded.
		assertTrue(StoneL.loadedScript().startsWith("file:"));
		assertTrue(NetworkCheckConfig.checkNetwork);
		assertFalse(new File(context.getExternalFilesDir(null), "HR100-1.0.2.rm").exists());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scanQrFromTheMenuToastsTheCodesText() throws Exception {
		context = RuntimeEnvironment.getApplication(); // a sandbox of its own: no cloud
		Phone.connectWifi(context, false);
		MainActivity main = start();
		main.findViewById(R.id.main_menu).performClick();
		// Item 1 of the menu popup opens a second popup holding tv_takePhoto; its click starts an
		// activity whose result is answered below.
		shadowOf((ListView) popup().findViewById(R.id.popup_list)).performItemClick(1);
		popup().findViewById(R.id.tv_takePhoto).performClick();
		BitMatrix code = new QRCodeWriter().encode("HomeRouter:wifi12345", BarcodeFormat.QR_CODE, 200, 200);
		int[] pixels = new int[200 * 200];
		// Pixel i lies at column i % 200 and row i / 200; for example, i = 201 is column 1 of row
		// 1. Set modules become black, the rest white.
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = code.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
		Bitmap thumbnail = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
		// Returns the bitmap as the "data" extra of a RESULT_OK result for the started intent; the
		// app decodes it and toasts the text.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
		assertEquals("HomeRouter:wifi12345", ShadowToast.getTextOfLatestToast());
	}

	/** No internet: the ping gets no answer. */
	@Implements(value = NetUtils.class, isInAndroidSdk = false)
	public static class NoInternet {
		@Implementation
		public static boolean pingBaidu() {
			return false;
		}
	}

	/**
	 * Reads the most recently shown PopupWindow on each call, so after each click it returns
	 * whichever popup was shown last.
	 */
	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/**
	 * setup() takes the activity through create, start and resume, so its views exist and its
	 * startup work has begun.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Polls up to 100 times (about 5 s); if nothing was started, next stays null and
	 * getStringExtra throws, failing the test.
	 */
	private static LoginDialogActivity dialog(MainActivity main, String flag) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			idle();
			next = shadowOf(main).getNextStartedActivity();
		}
		assertEquals(flag, next.getStringExtra("flag"));
		return Robolectric.buildActivity(LoginDialogActivity.class, next).setup().get();
	}

	private static void ok(LoginDialogActivity login, String pwd) {
		((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
		login.findViewById(R.id.login_ok).performClick();
	}

	/**
	 * Waits up to 100 idles for the SSID. The tap on main_primary consumes one started intent,
	 * which later queue checks depend on.
	 */
	private static void assertRouterShown(MainActivity main) throws InterruptedException {
		for (int i = 0; i < 100 && !text(main, R.id.main_ssid).equals(Phone.SSID); i++)
			idle();
		assertEquals(Phone.SSID, text(main, R.id.main_ssid));
		assertEquals("IP：127.0.0.1", text(main, R.id.main_ip));
		assertEquals("型号：HR100", text(main, R.id.main_model));
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_primary).getVisibility());
		main.findViewById(R.id.main_primary).performClick(); // the router panel opens the router screen
		assertEquals(MgtRouterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The sleep gives work off the main thread time to post; idle() then runs everything due on
	 * the main looper.
	 */
	private static void idle() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
