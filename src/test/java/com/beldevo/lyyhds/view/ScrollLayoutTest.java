package com.beldevo.lyyhds.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrollLayoutTest {
	private ScrollLayout pages;

	// drags from x to toX in millis, lets go and the snap end; the page shown
	private int drag(int x, int toX, long millis) {
		// Each drag sends four evenly spaced moves. For drag(400, 300, 40) they go to 375, 350,
		// 325 and 300, at 10, 20, 30 and 40 ms.
		long t = SystemClock.uptimeMillis();
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
		for (int i = 1; i <= 4; i++)
			pages.dispatchTouchEvent(MotionEvent.obtain(t, t + millis * i / 4, MotionEvent.ACTION_MOVE,
					x + (toX - x) * i / 4, 100, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, toX, 100, 0));
		// Idling the main looper for 3 s lets the snap animation run out, and computeScroll then
		// applies its final position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		pages.computeScroll();
		// Every drag must end exactly on a page, 480 px being the page width set by measure and
		// layout.
		assertEquals(0, pages.getScrollX() % 480);
		return pages.getScrollX() / 480;
	}

	@Test
	public void aFlingOrDragSnapsToAPageAndReportsIt() {
		Context context = RuntimeEnvironment.getApplication();
		pages = new ScrollLayout(context);
		for (int i = 0; i < 3; i++)
			pages.addView(new View(context));
		pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pages.layout(0, 0, 480, 800);
		assertEquals(480, pages.getChildAt(1).getLeft());
		List<Integer> told = new ArrayList<>();
		pages.setProgressListener(told::add);

		// 100 px in 40 ms is 2500 px/s, a fling; moving the finger left shows the next page.
		assertEquals(1, drag(400, 300, 40)); // a short fling turns one page
		assertEquals(2, drag(400, 300, 40));
		assertEquals(2, drag(400, 300, 40)); // none after the last
		assertEquals(1, drag(100, 200, 40));
		// 200 px in 2 s is 100 px/s, too slow to count as a fling, and short of half a page (240
		// px).
		assertEquals(1, drag(100, 300, 2000)); // a slow drag under half a page stays
		assertEquals(0, drag(100, 400, 2000)); // past half it snaps to the next
		assertEquals(0, drag(100, 400, 40)); // none before the first
		pages.setPage(2);
		pages.computeScroll();
		// The listener hears only changes of page. The drags give 1, 2, 2, 1, 1, 0 and 0, which is
		// four changes, and setPage adds 2.
		assertEquals(Arrays.asList(1, 2, 1, 0, 2), told);
	}
}
