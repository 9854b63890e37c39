/*
 * A click listener that opens the system chooser so the user can pick an image from local content.
 */
package com.beldevo.lyyhds.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class LocalPickListener implements View.OnClickListener {
	private final Activity activity;
	private final int requestCode;

	LocalPickListener(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View v) {
		// 从本地选
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		// 调用android自带的文件管理器
		activity.startActivityForResult(Intent.createChooser(i, "选择要转发的文件"), requestCode);
	}
}
