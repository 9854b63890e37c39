/*
 * Turns results posted from background work into UI on the router screen: the firmware check's
 * answer, upgrade progress and its three end states, and host-setting results.
 */
package com.beldevo.lyyhds.activity;

import android.os.Handler;
import android.os.Message;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;

class RouterHandler extends Handler {
	final MgtRouterActivity owner;

	RouterHandler(MgtRouterActivity owner) {
		this.owner = owner;
	}

	/**
	 * MgtRouterActivity's upgrade messages, MSG_START to MSG_TIMEOUT; any other what is a host dialog's
	 * result.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MgtRouterActivity.MSG_START: // the firmware check answered
			// Check status 1 offers the upgrade, 0 shows the up-to-date text, any other value
			// counts as a failed check.
			if (MgtRouterActivity.getCheckStatus(owner) == 1)
				MgtRouterActivity.showUpgradeDialog(owner);
			else if (MgtRouterActivity.getCheckStatus(owner) == 0)
				NetUtils.showToast(owner, MgtRouterActivity.getUpToDateMsg(owner));
			else
				NetUtils.showToast(owner, R.string.router_check_fail);
			break;
		case MgtRouterActivity.MSG_PROGRESS:
			// Each progress message triggers a fresh status query.
			MgtRouterActivity.queryStatus(owner);
			break;
		case MgtRouterActivity.MSG_DONE:
			// Done, failure and timeout all end the upgrade through cancelUpgrade before their
			// toast.
			MgtRouterActivity.cancelUpgrade(owner);
			NetUtils.showToast(owner, R.string.router_upgrade_done);
			break;
		case MgtRouterActivity.MSG_FAIL:
			MgtRouterActivity.cancelUpgrade(owner);
			NetUtils.showToast(owner, R.string.router_upgrade_fail);
			break;
		case MgtRouterActivity.MSG_TIMEOUT:
			MgtRouterActivity.cancelUpgrade(owner);
			NetUtils.showToast(owner, R.string.router_upgrade_timeout);
			break;
		default:
			// A what of 1 is a successful setting; every other unmatched value shows failure.
			NetUtils.showToast(owner, msg.what == 1 ? R.string.router_set_ok : R.string.router_set_fail);
		}
	}
}
