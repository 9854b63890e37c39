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
	 * Every constructor ends in a(context), so the tracker and scroller setup runs whichever way
	 * the view is inflated.
	 */
	public ScrollLayout(Context context) {
		super(context);
		a(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		a(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		a(context);
	}

	private native void a(Context context);

	@Override
	protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

	@Override
	protected native void onLayout(boolean changed, int l, int t, int r, int b);

	public native void a();

	private native boolean b(int pageIndex);

	@Override
	public native boolean onTouchEvent(MotionEvent event);

	public native void a(int index);

	public native void a(ProgressListener progressListener);

	@Override
	public native void computeScroll();
}
