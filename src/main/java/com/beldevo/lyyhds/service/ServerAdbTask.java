package com.beldevo.lyyhds.service;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.beldevo.lyyhds.c.ItemCallback;
import com.beldevo.lyyhds.common.StoneOp;
import com.google.gson.Gson;

/**
 * One ServerAdb call: a set (with its argument) sends its result code; a get sends 1 and the Gson
 * JSON of its bean under "json", or -1 when there is none.
 */
class ServerAdbTask implements Runnable, ItemCallback {
	private final String function;
	private final String arg;
	private final ResultReceiver receiver;

	ServerAdbTask(String function, String arg, ResultReceiver receiver) {
		this.function = function;
		this.arg = arg;
		this.receiver = receiver;
	}

	@Override
	public void run() {
		// A null arg selects the get. ServerAdb passes the Intent's "arg" extra unchanged.
		if (arg != null)
			StoneOp.executeLuaFunc(function, arg, this);
		else
			StoneOp.executeLuaGetFunc(function, this);
	}

	@Override
	public void onResultCode(int result) {
		// With a null receiver, the result is dropped.
		if (receiver != null)
			receiver.send(result, null);
	}

	@Override
	public void onResult(Object value) {
		Bundle bundle = new Bundle();
		// Gson turns a null bean into "null"; the code sent with it is then -1.
		bundle.putString("json", new Gson().toJson(value));
		if (receiver != null)
			receiver.send(value == null ? -1 : 1, bundle);
	}
}
