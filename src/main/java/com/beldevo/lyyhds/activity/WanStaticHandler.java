package com.beldevo.lyyhds.activity;

import android.os.Handler;

class WanStaticHandler extends Handler {
	final MgtWanStaticActivity owner;

	WanStaticHandler(MgtWanStaticActivity owner) {
		this.owner = owner;
	}
}
