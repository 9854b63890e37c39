package com.beldevo.lyyhds.view;

import com.ali.fixHelper;
import com.beldevo.lyyhds.c.ItemCallback;

/**
 * Receives the router's answers for a StoneDetailDialog and works through its owner's static
 * accessors.
 */
class StoneDetailCallback implements ItemCallback {

	final StoneDetailDialog owner;

	static {
		fixHelper.fixfunc(new int[]{1218, 1219});
	}

	StoneDetailCallback(StoneDetailDialog dialog) {
		owner = dialog;
	}

	/**
	 * The router's answer: closes the dialog and reports it on the handler.
	 */
	@Override
	public void onResultCode(int result) {
		StoneDetailDialog.getDialog(owner).dismiss();
		StoneDetailDialog.getHandler(owner).sendEmptyMessage(result);
	}

	@Override
	public void onResult(Object value) {
		onResultCode(value == null ? -1 : 1);
	}
}
