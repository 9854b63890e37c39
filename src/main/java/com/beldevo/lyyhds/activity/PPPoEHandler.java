/*
 * Takes messages shaped as WanThread sends them: what 1 carries the loaded StoneWaInfo to show on
 * the PPPoE screen, ignored when null; any other what is a save whose arg1 of 1 means success.
 */
package com.beldevo.lyyhds.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.common.StoneWaInfo;

class PPPoEHandler extends Handler {
	final MgtWanPPPoEActivity owner;

	PPPoEHandler(MgtWanPPPoEActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (msg.obj != null)
				MgtWanPPPoEActivity.setWanInfo(owner, (StoneWaInfo) msg.obj);
			return;
		}
		// The save button comes back on both outcomes; only success returns RESULT_OK and closes
		// the screen.
		MgtWanPPPoEActivity.setSaveButtonEnabled(owner, true);
		NetUtils.showToast(owner, msg.arg1 == 1 ? R.string.wan_saved : R.string.wan_save_failed);
		if (msg.arg1 == 1) {
			owner.setResult(Activity.RESULT_OK);
			owner.finish();
		}
	}
}
