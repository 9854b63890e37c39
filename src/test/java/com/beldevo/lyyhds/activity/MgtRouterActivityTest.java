/*
 * Tests MgtRouterActivity after Phone.login: rows that start other screens, the reboot
 * confirmation through ServerAdb, the firmware check against CloudServer.settings, the DNS and LAN
 * lists, and the DHCP host dialog with speed limits and blocking. list() clicks a row and waits
 * for a new AlertDialog, and openFirstHost() opens the detail dialog of the first DHCP host.
 * Router state is checked through StoneL.state, StoneL.hosts and StoneL.blocked.
 */
package com.beldevo.lyyhds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.beldevo.lyyhds.Phone;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.common.NetworkCheckConfig;
import com.beldevo.lyyhds.service.ServerAdb;
import com.beldevo.lyyhds.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MgtRouterActivityTest {
	/**
	 * The first DHCP host's MAC, in the dash form the detail dialog shows and StoneL keys hosts
	 * by.
	 */
	private static final String MAC = "AA-BB-CC-00-00-01";
	private MgtRouterActivity activity;

	@Before
	public void setUp() throws Exception {
		Context context = Phone.setUp();
		Phone.login(context);
		activity = Robolectric.setupActivity(MgtRouterActivity.class);
	}

	/**
	 * idleFor moves the looper clock 100 ms per round, so delayed posts also run; up to 200 rounds
	 * of 50 ms sleep, about 10 s.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean toast(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/** Clicks the row and returns the items of the list dialog it shows. */
	private ListAdapter list(int row) throws InterruptedException {
		// Keeps the earlier dialog, because the latest one stays the same until the click shows a
		// new one.
		AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
		click(row);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old);
		return ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
	}

	private Dialog openFirstHost() throws InterruptedException {
		list(R.id.router_dhcp);
		// Picking item 0 opens the first host's detail, which then becomes the latest dialog.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void opensWithTitleAndRowsStartTheirScreens() {
		assertEquals("路由管理", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
		// Rows and screens pair by index; each click's intent is taken off the queue before the
		// next click.
		int[] rows = { R.id.router_wifi, R.id.router_wan, R.id.router_reset, R.id.router_update };
		Class<?>[] screens = { MgtWiFiPwdActivity.class, MgtWanModeActivity.class, MgtLoginPwdActivity.class,
				MgtAboutActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(rows[i]);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void rebootConfirmReachesTheRouterAndCancelDoesNothing() throws Exception {
		click(R.id.router_reboot);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
		// Cancel starts no service.
		assertNull(shadowOf(activity).getNextStartedService());
		click(R.id.router_reboot);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		Intent intent = shadowOf(activity).getNextStartedService();
		// Running the service once carries out the reboot, so the router's reboot count becomes
		// "1".
		Robolectric.buildService(ServerAdb.class, intent).create().startCommand(0, 1);
		waitFor(() -> toast("路由器正在重启"));
		assertEquals("1", StoneL.state.getProperty("reboots"));
	}

	@Test
	public void firmwareCheckBranches() throws Exception {
		// The cloud's firmware version equals the router's 1.0.2, so the check reports the latest
		// version.
		click(R.id.router_upgrade);
		waitFor(() -> toast("已是最新版本"));

		// A newer 1.0.3 shows a loading dialog, downloads HR100-1.0.3.bin and dismisses the
		// dialog.
		CloudServer.settings.setProperty("firmware.HR100", "1.0.3");
		click(R.id.router_upgrade);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		waitFor(() -> toast("固件下载完成"));
		assertFalse(upgrade.isShowing());
		assertTrue(new File(activity.getExternalFilesDir(null), "HR100-1.0.3.bin").exists());

		// the cloud names a firmware file that it doesn't have: the download fails
		CloudServer.settings.setProperty("firmware.HR100", "1.0.4");
		click(R.id.router_upgrade);
		waitFor(() -> toast("升级失败"));
		// With the cloud server stopped, the version check itself fails; Phone.setUp starts it
		// again for the next test.
		CloudServer.stop();
		click(R.id.router_upgrade);
		waitFor(() -> toast("检查失败"));
	}

	@Test
	public void dnsAndLanRowsListTheirEntries() throws Exception {
		ListAdapter dns = list(R.id.router_dns);
		assertEquals("DNS1  114.114.114.114", dns.getItem(0));
		assertEquals("DNS2  8.8.8.8", dns.getItem(1));

		ListAdapter lan = list(R.id.router_lan);
		// 254 entries, item k being 127.0.0.(k+1); item 253 is 127.0.0.254.
		assertEquals(254, lan.getCount());
		assertEquals("127.0.0.1", lan.getItem(0));
		assertEquals("127.0.0.2", lan.getItem(1));
		assertEquals("127.0.0.254", lan.getItem(253));
	}

	@Test
	public void dhcpHostPicksALimitOrBlock() throws Exception {
		assertEquals("XiaoMi-Phone  127.0.0.100", list(R.id.router_dhcp).getItem(0));
		Dialog detail = openFirstHost();
		assertEquals("127.0.0.100", ((TextView) detail.findViewById(R.id.detail_value1)).getText().toString());
		assertEquals(MAC, ((TextView) detail.findViewById(R.id.detail_value2)).getText().toString());
		// detail_check2 sets uplimit to 128 and closes the dialog.
		detail.findViewById(R.id.detail_check2).performClick();
		waitFor(() -> !detail.isShowing() && toast("设置成功"));
		assertEquals("128", StoneL.hosts.get(MAC).get("uplimit").getAsString());

		// detail_check5 toggles the block: the first click adds the MAC, the second removes it.
		openFirstHost().findViewById(R.id.detail_check5).performClick();
		waitFor(() -> StoneL.blocked.contains(MAC));
		openFirstHost().findViewById(R.id.detail_check5).performClick();
		waitFor(() -> StoneL.blocked.isEmpty());
		// detail_check1 sets uplimit back to "0".
		openFirstHost().findViewById(R.id.detail_check1).performClick();
		waitFor(() -> "0".equals(StoneL.hosts.get(MAC).get("uplimit").getAsString()));

		// With checkNetwork set, the DHCP list request fails.
		NetworkCheckConfig.checkNetwork = true;
		click(R.id.router_dhcp);
		waitFor(() -> toast("获取失败"));
	}

	@Test
	public void routerThatAnswersNothingFailsTheUnblockAndTheList() throws Exception {
		// The host starts blocked, so detail_check5 asks for an unblock. With "down" set, the
		// router answers nothing, so that unblock and the next list both fail.
		StoneL.blocked.add(MAC);
		Dialog detail = openFirstHost();
		StoneL.state.setProperty("down", "true");
		detail.findViewById(R.id.detail_check5).performClick();
		waitFor(() -> !detail.isShowing() && toast("设置失败"));
		click(R.id.router_dhcp);
		waitFor(() -> toast("获取失败"));
	}

	@Test
	public void editDialogRefusesEmptyOrOverLongAndSendsTheLimit() throws Exception {
		openFirstHost().findViewById(R.id.detail_check4).performClick();
		Dialog edit = ShadowDialog.getLatestDialog();
		EditText input = (EditText) edit.findViewById(R.id.edit_input);
		// Confirming with an empty field only toasts.
		edit.findViewById(R.id.edit_confirm).performClick();
		assertTrue(toast("请输入限速值"));
		// 19 digits exceed the 18-character limit; the dialog stays open.
		input.setText("1234567890123456789");
		edit.findViewById(R.id.edit_confirm).performClick();
		assertTrue(toast("不能超过18个字符"));
		assertTrue(edit.isShowing());
		// 300 is sent as the host's downlimit and the dialog closes.
		input.setText("300");
		edit.findViewById(R.id.edit_confirm).performClick();
		waitFor(() -> !edit.isShowing() && toast("设置成功"));
		assertEquals("300", StoneL.hosts.get(MAC).get("downlimit").getAsString());
	}
}
