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

	@Override
	public native void onItemSelected(int index);

	@Override
	public native void onResult(Object value);
}
