package com.beldevo.lyyhds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ali.fixHelper;

/**
 * Image view whose drawing is done in the native onDraw; the Java side only builds the paint it
 * uses.
 */
public class MainCircleImageView extends ImageView {

	private Paint paint;

	static {
		fixHelper.fixfunc(new int[]{42, 1});
	}

	public MainCircleImageView(Context context) {
		this(context, null);
	}

	public MainCircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainCircleImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// The paint is created once here so onDraw never allocates per frame.
		paint = new Paint();
		paint.setAntiAlias(true); // 消除锯齿
	}

	@Override
	protected native void onDraw(Canvas canvas);
}
