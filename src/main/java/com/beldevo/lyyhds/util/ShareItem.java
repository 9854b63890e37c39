/*
 * Pairs a label with an icon that is loaded from a drawable resource id when the item is
 * constructed.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 分享项的实体类
 *
 */
public class ShareItem {
	public Drawable icon;// 图标
	public CharSequence label;//标题

	public ShareItem(Context context, CharSequence label, int resId) {
		this.label = label;
		icon = context.getResources().getDrawable(resId);
	}
}
