package com.beldevo.lyyhds.activity;

import android.os.Handler;

class MainHandler extends Handler {
	final MainActivity owner;

	MainHandler(MainActivity owner) {
		this.owner = owner;
	}
}
