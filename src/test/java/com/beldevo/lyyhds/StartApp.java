package com.beldevo.lyyhds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldevo.lyyhds.activity.LoginDialogActivity;
import com.beldevo.lyyhds.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user does (README's start command): MainActivity on a phone whose WiFi is the
 * stand-in router's. Prints the texts on screen and saves it as target/screen-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Activity shown = settle(main.get());
		if (shown instanceof LoginDialogActivity) { // the first start on this WiFi asks for the admin password
			show(shown, "login");
			System.out.println("typing admin123, OK");
			((EditText) shown.findViewById(R.id.login_pwd)).setText("admin123");
			shown.findViewById(R.id.login_ok).performClick();
			// Consumes the login intent, which settle only peeked, so the next settle does not
			// return the login again.
			shadowOf(main.get()).getNextStartedActivity();
			shown = settle(main.get());
		}
		show(shown, "start");
	}

	/** Waits until the app shows the router or starts a screen; returns the activity on top. */
	static Activity settle(Activity activity) throws InterruptedException {
		// Waits up to 300 × 100 ms. It uses peek, not get, so the started intent stays queued for
		// the caller.
		for (int i = 0; i < 300 && !MainActivity.switched && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// A final idle runs whatever was posted during the last step.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).peekNextStartedActivity();
		if (next == null)
			return activity;
		try {
			// Builds whatever activity was started, from its intent's class name.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName());
		printTexts(root);
		// Before layout the decor may be 0 × 0, and createBitmap refuses zero sizes, so 480 × 800
		// is used instead.
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; target/ must exist, or FileOutputStream
		// throws.
		File png = new File("target/screen-" + name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// Skips hidden views along with all their children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
