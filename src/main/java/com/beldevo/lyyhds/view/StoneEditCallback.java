package com.beldevo.lyyhds.view;

import com.ali.fixHelper;
import com.beldevo.lyyhds.c.ItemCallback;

/**
 * Receives the router's answers for a StoneEditDialog and acts on its owner's state through its
 * static accessors.
 */
class StoneEditCallback implements ItemCallback {

	final StoneEditDialog owner;

	static {
		fixHelper.fixfunc(new int[]{1090, 1091});
	}

	StoneEditCallback(StoneEditDialog dialog) {
		owner = dialog;
	}

	/**
	 * The router's answer: closes the dialog and reports it on the handler.
	 */
	@Override
	public void onResultCode(int result) {
		StoneEditDialog.getDialog(owner).dismiss();
		StoneEditDialog.getHandler(owner).sendEmptyMessage(result);
	}

	@Override
	public void onResult(Object value) {
		onResultCode(value == null ? -1 : 1);
	}
}
