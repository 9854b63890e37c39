/*
 * Click handler for a Tittle's back area: a DoneCallback set on the Tittle takes the tap in place
 * of the default action.
 */
package com.beldevo.lyyhds.view;

import android.app.Activity;
import android.view.View;

import com.ali.fixHelper;
import com.beldevo.lyyhds.c.DoneCallback;

class BackClickListener implements View.OnClickListener {

	final Tittle owner;

	static {
		fixHelper.fixfunc(new int[]{919, 1});
	}

	BackClickListener(Tittle tittle) {
		owner = tittle;
	}

	@Override
	public void onClick(View v) {
		DoneCallback callback = Tittle.getCallback(owner);
		if (callback != null)
			callback.onDone();
		else
			((Activity) owner.getContext()).finish();
	}
}
