/*
 * Robolectric tests of the About screen against the CloudServer stub: update check, version
 * comparison, feedback and crash reports. Each test starts from Phone.setUp's context and a fresh
 * MgtAboutActivity; tearDown puts app.version back to 1.0 because CloudServer.settings is static
 * and outlives a test. Work on real threads finishes asynchronously, so until polls while idling
 * the main looper.
 */
package com.beldevo.lyyhds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import com.beldevo.lyyhds.activity.MgtAboutActivity;
import com.beldevo.lyyhds.util.CrashHandler;
import com.beldevo.lyyhds.util.MainGetUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	private Context context;
	private MgtAboutActivity about;

	@Before
	public void setUp() throws Exception {
		context = Phone.setUp();
		about = Robolectric.buildActivity(MgtAboutActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		CloudServer.settings.setProperty("app.version", "1.0");
	}

	/**
	 * Polls up to 200 times, 50 ms apart, about 10 s, idling the main looper each round so results
	 * posted by worker threads run; the closing assert fails the test on timeout.
	 */
	private static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void updateCheckSaysLatestOrOffersTheNewerVersionAndInstallsIt() throws Exception {
		assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
		about.findViewById(R.id.about_check).performClick();
		// With the server still at 1.0, the check must toast that 1.0 is already the latest.
		until(() -> "已是最新版本 1.0".equals(ShadowToast.getTextOfLatestToast()));

		// At 1.1 the check must offer an update dialog showing the server's app.message.
		CloudServer.settings.setProperty("app.version", "1.1");
		about.findViewById(R.id.about_check).performClick();
		until(() -> ShadowDialog.getLatestDialog() != null);
		Dialog first = ShadowDialog.getLatestDialog();
		assertEquals(CloudServer.settings.getProperty("app.message"),
				((TextView) first.findViewById(R.id.dialog_message)).getText().toString());
		// Cancelling closes the dialog and starts no install.
		first.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(first.isShowing());
		assertEquals(null, shadowOf(about).peekNextStartedActivity());

		about.findViewById(R.id.about_check).performClick();
		// A third check must open a new dialog rather than the cancelled one.
		until(() -> ShadowDialog.getLatestDialog() != first);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		until(() -> shadowOf(about).peekNextStartedActivity() != null);
		Intent install = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installed file must equal the stub's APK byte for byte, proving the whole download
		// reached disk.
		File apk = new File(install.getData().getPath());
		assertArrayEquals(Files.readAllBytes(new File("stubs/cloud/files/lyyhds-1.1.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void versionsCompareNumberByNumber() throws Exception {
		Method newer = MainGetUpdate.class.getDeclaredMethod("isNewer", String.class, String.class);
		newer.setAccessible(true);
		MainGetUpdate update = new MainGetUpdate(context, new Handler(Looper.getMainLooper()));
		// isNewer(a, b) is true when b is newer: 1.0.9 before 1.0.10 shows parts compare as
		// numbers, not text, and 1.0 before 1.0.1 shows a shorter version is older than its
		// extension.
		assertTrue((Boolean) newer.invoke(update, "1.0.9", "1.0.10"));
		assertFalse((Boolean) newer.invoke(update, "1.0.10", "1.0.9"));
		assertTrue((Boolean) newer.invoke(update, "1.0", "1.0.1"));
		assertFalse((Boolean) newer.invoke(update, "1.0.1", "1.0"));
		assertFalse((Boolean) newer.invoke(update, "1.0", "1.0"));
		assertTrue((Boolean) newer.invoke(update, "1.9", "2.0"));
	}

	@Test
	public void feedbackReachesTheServerAndEmptyIsRefused() throws Exception {
		about.findViewById(R.id.about_feedback).performClick();
		Dialog input = ShadowDialog.getLatestDialog();
		input.findViewById(R.id.input_confirm).performClick();
		// Empty text must be refused with a toast while the dialog stays open.
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(input.isShowing());

		((EditText) input.findViewById(R.id.input_edit)).setText("网速很快");
		input.findViewById(R.id.input_confirm).performClick();
		assertFalse(input.isShowing());
		// The post runs in the background, so the test waits for the sent toast before checking
		// what the server received.
		until(() -> "反馈已发送，谢谢".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(CloudServer.posts.contains("网速很快"));
	}

	@Test
	public void uncaughtExceptionTraceReachesTheServer() throws Exception {
		// The default handler is saved and restored in finally, so the one CrashHandler.init
		// installs does not reach later tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			CrashHandler.getInstance().init(about);
			Thread crash = new Thread(() -> {
				throw new IllegalStateException("router gone");
			});
			crash.start();
			// The uncaught handler runs on the dying thread before it ends, so join returns only
			// after the crash handler has run.
			crash.join();
			String report = CloudServer.posts.get(CloudServer.posts.size() - 1);
			assertTrue(report, report.startsWith("versionName=1.0"));
			assertTrue(report, report.contains("IllegalStateException: router gone"));
			// ShadowProcess records the kill instead of ending the test JVM.
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
