package com.beldevo.lyyhds.activity;

import android.os.AsyncTask;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.util.HttpUtil;
import com.beldevo.lyyhds.view.InputDialog;

/**
 * Sends the typed feedback to the maker's server off the UI thread, then tells the user.
 */
class FeedbackTask extends AsyncTask<String, Void, Boolean> implements InputDialog.ResultCallback {
	final MgtAboutActivity owner;

	FeedbackTask(MgtAboutActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String value) {
		// An AsyncTask runs only once, so every dialog result needs a fresh FeedbackTask;
		// AboutClickListener creates one per click.
		execute(value);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// params[0] is the dialog's text, the only argument onResult passes.
		return HttpUtil.postMessage(HttpUtil.cloudUrl(owner, "/msg"), params[0]);
	}

	@Override
	protected void onPostExecute(Boolean sent) {
		NetUtils.showToast(owner, sent ? R.string.feedback_sent : R.string.feedback_failed);
	}
}
