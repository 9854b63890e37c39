package com.beldevo.lyyhds.activity;

import android.os.Handler;

import com.beldevo.lyyhds.c.ItemCallback;
import com.beldevo.lyyhds.common.StoneOp;

/**
 * Runs a WAN screen's StoneOp set (arg given) or get off the UI thread; the handler gets what 0
 * with the code in arg1, or what 1 with the bean in obj.
 */
class WanThread extends Thread implements ItemCallback {
	private final String function;
	private final String arg;
	private final Handler handler;

	WanThread(String function, String arg, Handler handler) {
		this.function = function;
		this.arg = arg;
		this.handler = handler;
	}

	@Override
	public void run() {
		// A null arg picks the get. An empty arg still runs a set.
		if (arg != null)
			StoneOp.executeLuaFunc(function, arg, this);
		else
			StoneOp.executeLuaGetFunc(function, this);
	}

	@Override
	public void onResultCode(int result) {
		// Sent as a message so handleMessage runs on the handler's thread, not on this worker.
		handler.obtainMessage(0, result, 0).sendToTarget();
	}

	@Override
	public void onResult(Object value) {
		handler.obtainMessage(1, value).sendToTarget();
	}
}
