/*
 * Keeps one Toast for the whole process and reuses it, so a new message replaces the one on
 * screen.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Created when the class loads, so the first use must happen on a thread with a Looper, such
	 * as the UI thread.
	 */
	private static Handler handler = new Handler();
	private static Toast toast;
	private static Runnable hideToastRunnable = new ToastHideRunnable();

	static Toast getToast() {
		return toast;
	}

	public static void showToast(Context context, int resId, int duration) {
		Resources res = context.getResources();
		String text = res.getString(resId);
		showToast(context, text, duration);
	}

	public static void showToast(Context context, String text, int duration) {
		// Removes the pending hide for the previous message, so the new text stays for the full
		// duration, in milliseconds.
		handler.removeCallbacks(hideToastRunnable);
		if (toast != null) {
			toast.setText(text);
		} else {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}
		handler.postDelayed(hideToastRunnable, duration);
		toast.show();
	}
}
