package com.beldevo.lyyhds.view;

import com.ali.fixHelper;
import com.beldevo.lyyhds.c.ItemCallback;

/**
 * Receives item events for a StoneDetailDialog and works through its owner's access$ methods.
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
	public void onItemSelected(int index) {
		StoneDetailDialog.access$1600(owner).dismiss();
		StoneDetailDialog.access$1100(owner).sendEmptyMessage(index);
	}

	@Override
	public void onResult(Object value) {
		onItemSelected(value == null ? -1 : 1);
	}
}
