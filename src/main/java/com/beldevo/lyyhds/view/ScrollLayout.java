package com.beldevo.lyyhds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.ali.fixHelper;
import com.beldevo.lyyhds.util.ProgressListener;

/**
 * 可滑动的ViewGroup
 * 
 */
public class ScrollLayout extends ViewGroup {

	private VelocityTracker velocityTracker; // 速度追踪器
	/**
	 * Index of the page currently shown; targetPage starts at 0, so the first child is the initial
	 * page.
	 */
	private int currentPage;
	private int targetPage = 0;
	private float lastX;
	private ProgressListener progressListener;
	/**
	 * Drives the animated scroll between pages; computeScroll advances it each frame.
	 */
	private Scroller scroller; // 用于实现滑动动画的一个类

	static {
		fixHelper.fixfunc(new int[]{54, 55, 56, 57, 58, 59, 60, 61, 62});
	}

	/**
	 * Every constructor ends in init(context), so the tracker and scroller setup runs whichever way
	 * the view is inflated.
	 */
	public ScrollLayout(Context context) {
		super(context);
		init(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		velocityTracker = VelocityTracker.obtain();
		scroller = new Scroller(context);
		currentPage = targetPage;
	}

	// every child is one page, as wide as this view
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		scrollTo(currentPage * MeasureSpec.getSize(widthMeasureSpec), 0);
	}

	// the pages side by side
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * (r - l), 0, (i + 1) * (r - l), b - t);
	}

	// snaps to the page that shows most
	public void snapToNearestPage() {
		setPage((getScrollX() + getWidth() / 2) / getWidth());
	}

	// scrolls to pageIndex; true when it is another page than the current one
	private boolean scrollToPage(int pageIndex) {
		scroller.startScroll(getScrollX(), 0, pageIndex * getWidth() - getScrollX(), 0);
		invalidate();
		boolean changed = pageIndex != currentPage;
		currentPage = pageIndex;
		return changed;
	}

	// a drag moves the pages; on release a fling turns one page, a slow drag snaps to the nearest
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - event.getX()), 0);
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			velocityTracker.clear();
			if (velocity > 600)
				setPage(currentPage - 1);
			else if (velocity < -600)
				setPage(currentPage + 1);
			else
				snapToNearestPage();
			break;
		}
		return true;
	}

	// goes to page index (the first or last when beyond them) and tells the listener a new page
	public void setPage(int index) {
		if (scrollToPage(Math.max(0, Math.min(index, getChildCount() - 1))) && progressListener != null)
			progressListener.onProgress(currentPage);
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
