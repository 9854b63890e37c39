/*
 * Routes the About screen's clicks: the update-check button starts a MainGetUpdate, and any other
 * view opens a feedback InputDialog whose callback is a new FeedbackTask.
 */
package com.beldevo.lyyhds.activity;

import android.os.Handler;
import android.view.View;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.util.MainGetUpdate;
import com.beldevo.lyyhds.view.InputDialog;

class AboutClickListener implements View.OnClickListener {
	final MgtAboutActivity owner;

	AboutClickListener(MgtAboutActivity owner) {
		this.owner = owner;
	}

	/**
	 * Check: the update check. Feedback: the input dialog, whose text FeedbackTask sends.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.about_check) {
			// new Handler() binds to the calling thread's looper, here the UI thread on which
			// onClick runs.
			new MainGetUpdate(owner, new Handler());
		} else {
			InputDialog dialog = new InputDialog(owner, owner.getString(R.string.feedback_hint),
					owner.getString(R.string.feedback_empty));
			dialog.setResultCallback(new FeedbackTask(owner));
			dialog.show();
		}
	}
}
