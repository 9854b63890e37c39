package com.beldevo.lyyhds.activity;

import android.os.Handler;

class PPPoEHandler extends Handler {
	final MgtWanPPPoEActivity owner;

	PPPoEHandler(MgtWanPPPoEActivity owner) {
		this.owner = owner;
	}
}
