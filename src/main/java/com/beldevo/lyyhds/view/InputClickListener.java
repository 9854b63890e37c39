package com.beldevo.lyyhds.view;

import android.view.View;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.NetUtils;

/**
 * Button handler for an InputDialog; it reads the edit text and callback through the owner's
 * accessors.
 */
class InputClickListener implements View.OnClickListener {

	final InputDialog owner;

	static {
		fixHelper.fixfunc(new int[]{1159, 1});
	}

	InputClickListener(InputDialog dialog) {
		owner = dialog;
	}

	/**
	 * OK with an empty input shows the message and keeps the dialog; else it hands the text to the
	 * callback. Both buttons then close the dialog.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.input_confirm) {
			String text = InputDialog.getInputEdit(owner).getText().toString();
			if (text.isEmpty()) {
				NetUtils.showToast(InputDialog.getContext(owner), InputDialog.getMessage(owner));
				return;
			}
			InputDialog.getResultListener(owner).onResult(text);
		}
		InputDialog.getDialog(owner).dismiss();
	}
}
