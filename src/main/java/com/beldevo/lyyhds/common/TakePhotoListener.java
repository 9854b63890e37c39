package com.beldevo.lyyhds.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the system camera when its view is clicked. No output location is given, so the camera
 * returns its result through the activity's onActivityResult under the stored request code.
 */
class TakePhotoListener implements View.OnClickListener {
	private final Activity activity;
	private final Context context;
	private final int requestCode;

	TakePhotoListener(Activity activity, Context context, int requestCode) {
		this.activity = activity;
		this.context = context;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View v) {
		// 调用系统相机
		Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The result comes back to onActivityResult under requestCode, so use a code different
		// from the local picker's.
		activity.startActivityForResult(intentCamera, requestCode);
	}
}
