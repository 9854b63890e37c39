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
	 * 545 to 549 are MgtRouterActivity's upgrade messages; any other what is a host dialog's result.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 545: // MSG_START: the firmware check answered
			if (MgtRouterActivity.access$700(owner) == 1)
				MgtRouterActivity.access$1100(owner);
			else if (MgtRouterActivity.access$700(owner) == 0)
				NetUtils.showToast(owner, MgtRouterActivity.access$1000(owner));
			else
				NetUtils.showToast(owner, R.string.router_check_fail);
			break;
		case 546: // MSG_PROGRESS
			MgtRouterActivity.access$1200(owner);
			break;
		case 547: // MSG_DONE
			MgtRouterActivity.access$1300(owner);
			NetUtils.showToast(owner, R.string.router_upgrade_done);
			break;
		case 548: // MSG_FAIL
			MgtRouterActivity.access$1300(owner);
			NetUtils.showToast(owner, R.string.router_upgrade_fail);
			break;
		case 549: // MSG_TIMEOUT
			MgtRouterActivity.access$1300(owner);
			NetUtils.showToast(owner, R.string.router_upgrade_timeout);
			break;
		default:
			NetUtils.showToast(owner, msg.what == 1 ? R.string.router_set_ok : R.string.router_set_fail);
		}
	}
}
