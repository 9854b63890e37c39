/*
 * Treats every message as a save result for the dynamic WAN screen, whatever its what: it
 * re-enables the save button, toasts arg1's outcome and, when arg1 is 1, returns RESULT_OK and
 * closes.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;

class WanDynamicHandler extends Handler {
	final MgtWanDynamicActivity owner;

	WanDynamicHandler(MgtWanDynamicActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		MgtWanDynamicActivity.setSaveButtonEnabled(owner, true);
		NetUtils.showToast(owner, msg.arg1 == 1 ? R.string.wan_saved : R.string.wan_save_failed);
		if (msg.arg1 == 1) {
			owner.setResult(Activity.RESULT_OK);
			owner.finish();
		}
	}
}
