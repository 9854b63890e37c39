/*
 * Calls StoneOp.stone_getRouterInfo, FileMd5 and RouterDbOpenHelper directly, with no activity,
 * against the router and cloud server that Phone.setUp resets before each test. Login results come
 * back as string codes, "0" on success.
 */
package com.beldevo.lyyhds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.common.NetworkCheckConfig;
import com.beldevo.lyyhds.common.StoneInfo;
import com.beldevo.lyyhds.common.StoneOp;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;
import com.beldevo.lyyhds.util.FileMd5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RouterLoginTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = Phone.setUp();
	}

	@Test
	public void loginFetchesTheModelsScriptAndFillsStoneInfo() {
		assertEquals("0", StoneOp.stone_getRouterInfo(context, "admin", "admin123", "127.0.0.1"));
		assertEquals("HR100", StoneInfo.getRouterHard());
		assertEquals("1.0.2", StoneInfo.getRouterSoft());
		// The script file is named from the model and firmware just read: "HR100" and "1.0.2" give
		// "HR100-1.0.2.rm".
		assertTrue(new File(context.getExternalFilesDir(null), "HR100-1.0.2.rm").exists());
		assertTrue(StoneL.loadedScript().contains("HR100"));
		assertFalse(NetworkCheckConfig.checkNetwork);
	}

	@Test
	public void wrongPasswordOrNoUserIsRefused() {
		assertEquals("13", StoneOp.stone_getRouterInfo(context, "admin", "wrong", "127.0.0.1"));
		// Refusals have distinct codes: "13" for a wrong password, "12" for an empty user.
		assertEquals("12", StoneOp.stone_getRouterInfo(context, "", "admin123", "127.0.0.1"));
	}

	@Test
	public void passwordWithAQuoteOrBackslashLogsIn() {
		// The router's password holds a quote and a backslash; login succeeds only if both reach
		// it unchanged.
		StoneL.state.setProperty("pwd", "ad\"min\\1");
		assertEquals("0", StoneOp.stone_getRouterInfo(context, "admin", "ad\"min\\1", "127.0.0.1"));
	}

	@Test
	public void md5OfADownloadKeepsItsLeadingZero() throws Exception {
		File file = new File(context.getCacheDir(), "script");
		Files.write(file.toPath(), "feedback 16".getBytes(StandardCharsets.UTF_8));
		// The expected digest begins with 0, so the result must still have all 32 hex digits.
		assertEquals("0d7b25eb610a091d35e6c23f27e32c7e", FileMd5.computeMd5(file));
	}

	@Test
	public void savedRecordIsFoundAndLoaded() {
		RouterDbOpenHelper db = new RouterDbOpenHelper(context);
		assertFalse(db.hasRecord("HomeRouter"));
		db.save("HomeRouter", "admin", "old");
		// Two saves for one SSID; load yields the later password, admin123, and the record counts
		// as one SSID only.
		db.save("HomeRouter", "admin", "admin123");
		assertTrue(db.hasRecord("HomeRouter"));
		assertFalse(db.hasRecord("Other"));
		assertTrue(db.load("HomeRouter"));
		assertEquals("admin", StoneInfo.getRouterUser());
		assertEquals("admin123", StoneInfo.getRouterPswd());
	}
}
