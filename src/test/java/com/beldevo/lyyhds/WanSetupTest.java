/*
 * Tests the WAN screens after Phone.login: the mode picker and the PPPoE, static and DHCP forms. A
 * form fills its fields from the router's current settings, and a save writes the wan.* properties
 * of StoneL.state, shows the success toast and finishes the activity. The mode screen marks the
 * active mode with a visible check view and shows the new mode after a form returns RESULT_OK.
 * waitFor idles the main looper between checks, up to 100 rounds of 50 ms.
 */
package com.beldevo.lyyhds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.activity.MgtWanDynamicActivity;
import com.beldevo.lyyhds.activity.MgtWanModeActivity;
import com.beldevo.lyyhds.activity.MgtWanPPPoEActivity;
import com.beldevo.lyyhds.activity.MgtWanStaticActivity;
import com.beldevo.lyyhds.common.NetworkCheckConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WanSetupTest {

	@Before
	public void setUp() throws Exception {
		Phone.login(Phone.setUp());
	}

	@Test
	public void pppoeSaveChangesRouterAndModeScreenShowsIt() throws Exception {
		// Seeds the router's PPPoE user so the form's prefill can be seen.
		StoneL.state.setProperty("wan.user", "old-user");
		Activity mode = Robolectric.buildActivity(MgtWanModeActivity.class).setup().get();
		// Before any change only the DHCP check is visible.
		waitFor(() -> shown(mode, R.id.wan_dhcp_check));
		assertFalse(shown(mode, R.id.wan_pppoe_check));
		mode.findViewById(R.id.wan_pppoe_layout).performClick();
		// The same intent is reused below to deliver the form's result to the mode screen.
		Intent next = shadowOf(mode).getNextStartedActivity();
		assertEquals(MgtWanPPPoEActivity.class.getName(), next.getComponent().getClassName());

		Activity pppoe = Robolectric.buildActivity(MgtWanPPPoEActivity.class, next).setup().get();
		waitFor(() -> text(pppoe, R.id.wan_user).equals("old-user"));
		type(pppoe, R.id.wan_user, "net123");
		type(pppoe, R.id.wan_pwd, "secret");
		save(pppoe);
		assertEquals("pppoe", StoneL.state.getProperty("wan.mode"));
		assertEquals("net123", StoneL.state.getProperty("wan.user"));
		assertEquals("secret", StoneL.state.getProperty("wan.pwd"));
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(pppoe).getResultCode());

		// Delivering RESULT_OK for that intent makes the mode screen read the mode again, now
		// pppoe.
		shadowOf(mode).receiveResult(next, Activity.RESULT_OK, null);
		waitFor(() -> shown(mode, R.id.wan_pppoe_check));
		assertFalse(shown(mode, R.id.wan_dhcp_check));
	}

	@Test
	public void staticSaveWorksOfflineAndDns2MayBeEmpty() throws Exception {
		// With checkNetwork set, the static save still goes through.
		NetworkCheckConfig.checkNetwork = true;
		Activity st = Robolectric.buildActivity(MgtWanStaticActivity.class).setup().get();
		// dns1 holds the router's value once the screen's read has arrived.
		waitFor(() -> text(st, R.id.wan_dns1).equals("114.114.114.114"));
		type(st, R.id.wan_ip, "10.0.0.2");
		type(st, R.id.wan_mask, "255.255.255.0");
		type(st, R.id.wan_gateway, "10.0.0.1");
		// An empty dns2 is accepted and stored as "".
		type(st, R.id.wan_dns2, "");
		save(st);
		assertEquals("static", StoneL.state.getProperty("wan.mode"));
		assertEquals("10.0.0.2", StoneL.state.getProperty("wan.ip"));
		assertEquals("", StoneL.state.getProperty("wan.dns2"));
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dhcpSaveWaitsOnBackWhileSaving() throws Exception {
		// Starts the router in pppoe so the DHCP save visibly changes the mode.
		StoneL.state.setProperty("wan.mode", "pppoe");
		Activity dyn = Robolectric.buildActivity(MgtWanDynamicActivity.class).setup().get();
		dyn.findViewById(R.id.wan_save).performClick();
		// While the save runs the button is disabled and back is ignored; the activity finishes
		// only once the save is done.
		assertFalse(dyn.findViewById(R.id.wan_save).isEnabled());
		dyn.onBackPressed();
		assertFalse(dyn.isFinishing());
		waitFor(dyn::isFinishing);
		assertEquals("dhcp", StoneL.state.getProperty("wan.mode"));
	}

	@Test
	public void emptyPppoeFieldOrBadAddressSendsNothing() throws Exception {
		Activity pppoe = Robolectric.buildActivity(MgtWanPPPoEActivity.class).setup().get();
		type(pppoe, R.id.wan_user, "net123");
		type(pppoe, R.id.wan_pwd, "");
		pppoe.findViewById(R.id.wan_save).performClick();
		assertEquals("请输入宽带账号和密码", ShadowToast.getTextOfLatestToast());

		Activity st = Robolectric.buildActivity(MgtWanStaticActivity.class).setup().get();
		waitFor(() -> text(st, R.id.wan_dns1).length() > 0);
		// Pairs of ip and dns2: an octet above 255, a non-numeric address, and a dns2 with a
		// letter. Each must give the address toast and leave the button enabled.
		String[][] bad = { { "300.1.1.1", "" }, { "abc", "" }, { "10.0.0.2", "8.8.x.8" } };
		for (String[] b : bad) {
			// Clears earlier toasts so each round checks its own.
			ShadowToast.reset();
			type(st, R.id.wan_ip, b[0]);
			type(st, R.id.wan_mask, "255.255.255.0");
			type(st, R.id.wan_gateway, "10.0.0.1");
			type(st, R.id.wan_dns2, b[1]);
			st.findViewById(R.id.wan_save).performClick();
			assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast());
			assertTrue(st.findViewById(R.id.wan_save).isEnabled());
		}
		// Waits and idles once more so any save that had been sent would land; the mode must still
		// be dhcp and neither screen finished.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("dhcp", StoneL.state.getProperty("wan.mode"));
		assertFalse(pppoe.isFinishing() || st.isFinishing());
	}

	/**
	 * A save that does not finish the activity fails the test inside waitFor.
	 */
	private static void save(Activity activity) throws Exception {
		activity.findViewById(R.id.wan_save).performClick();
		waitFor(activity::isFinishing);
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Reads the field as an EditText, so it suits input fields only.
	 */
	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
