package com.beldevo.lyyhds.activity;

import android.os.Handler;

class WanDynamicHandler extends Handler {
	final MgtWanDynamicActivity owner;

	WanDynamicHandler(MgtWanDynamicActivity owner) {
		this.owner = owner;
	}
}
