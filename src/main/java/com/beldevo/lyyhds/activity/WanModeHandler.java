package com.beldevo.lyyhds.activity;

import android.os.Handler;

class WanModeHandler extends Handler {
	final MgtWanModeActivity owner;

	WanModeHandler(MgtWanModeActivity owner) {
		this.owner = owner;
	}
}
