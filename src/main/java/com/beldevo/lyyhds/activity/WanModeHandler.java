/*
 * Shows which WAN mode the router uses: of the DHCP, PPPoE and static checks, only the one whose
 * name equals the message's mode is made visible.
 */
package com.beldevo.lyyhds.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beldevo.lyyhds.common.StoneWaInfo;

class WanModeHandler extends Handler {
	final MgtWanModeActivity owner;

	WanModeHandler(MgtWanModeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null obj gives an empty mode, which hides all three checks; INVISIBLE keeps their
		// layout space.
		String mode = msg.obj == null ? "" : ((StoneWaInfo) msg.obj).getMode();
		MgtWanModeActivity.getDhcpCheck(owner).setVisibility("dhcp".equals(mode) ? View.VISIBLE : View.INVISIBLE);
		MgtWanModeActivity.getPppoeCheck(owner).setVisibility("pppoe".equals(mode) ? View.VISIBLE : View.INVISIBLE);
		MgtWanModeActivity.getStaticCheck(owner).setVisibility("static".equals(mode) ? View.VISIBLE : View.INVISIBLE);
	}
}
