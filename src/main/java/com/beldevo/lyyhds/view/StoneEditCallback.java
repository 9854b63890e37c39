package com.beldevo.lyyhds.view;

import com.ali.fixHelper;
import com.beldevo.lyyhds.c.ItemCallback;

/**
 * Receives item events for a StoneEditDialog and acts on its owner's state through the access$
 * methods.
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
	public void onItemSelected(int index) {
		StoneEditDialog.access$1500(owner).dismiss();
		StoneEditDialog.access$1200(owner).sendEmptyMessage(index);
	}

	@Override
	public void onResult(Object value) {
		onItemSelected(value == null ? -1 : 1);
	}
}
