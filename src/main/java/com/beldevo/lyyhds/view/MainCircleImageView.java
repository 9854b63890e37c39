/*
 * Image view that masks its normal drawing with a circle whose diameter is the view's shorter
 * side, centred in the view.
 */
package com.beldevo.lyyhds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ali.fixHelper;

/**
 * Image view that draws its image clipped to a circle.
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
		paint = new Paint();
		paint.setAntiAlias(true); // 消除锯齿
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// First offscreen layer; the opaque circle drawn into it becomes the mask.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// This second layer is composited onto the first with SRC_IN when it is restored, so only
		// image pixels inside the circle survive.
		canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
		// Cleared so that the next onDraw draws the mask circle with normal blending.
		paint.setXfermode(null);
		super.onDraw(canvas);
		// Restoring to the first save pops both layers in order: the image layer merges into the
		// mask, and the result then goes onto the canvas.
		canvas.restoreToCount(layer);
	}
}
