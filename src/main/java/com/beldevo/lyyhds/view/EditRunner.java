package com.beldevo.lyyhds.view;

import com.beldevo.lyyhds.common.StoneOp;

/**
 * Sends a StoneEditDialog's typed limit off the UI thread.
 */
class EditRunner implements Runnable {
	final StoneEditDialog owner;
	private final String content;

	EditRunner(StoneEditDialog dialog, String content) {
		owner = dialog;
		this.content = content;
	}

	@Override
	public void run() {
		// content is passed to addRouterQos unchanged, and the result goes to the dialog's
		// callback.
		StoneOp.executeLuaFunc("addRouterQos", content, owner.callback);
	}
}
