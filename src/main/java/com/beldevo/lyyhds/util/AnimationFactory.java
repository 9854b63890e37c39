/*
 * Builds 300 ms alpha fades in and out; each call returns a new Animation, so one caller's changes
 * never reach another.
 */
package com.beldevo.lyyhds.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationFactory {

	public static Animation showAnimation() {
		Animation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(300);
		return animation;
	}

	public static Animation hideAnimation() {
		Animation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(300);
		return animation;
	}
}
