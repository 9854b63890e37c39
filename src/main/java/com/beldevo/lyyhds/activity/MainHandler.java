/*
 * Calls MainActivity.updateStatus for every message, whatever its what or payload.
 */
package com.beldevo.lyyhds.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity owner;

	MainHandler(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		MainActivity.updateStatus(owner);
	}
}
