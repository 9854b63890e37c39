package com.beldevo.lyyhds.activity;

import android.os.Handler;

class RouterHandler extends Handler {
	final MgtRouterActivity owner;

	RouterHandler(MgtRouterActivity owner) {
		this.owner = owner;
	}
}
