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

	@Override
	public native void onItemSelected(int index);

	@Override
	public native void onResult(Object value);
}
