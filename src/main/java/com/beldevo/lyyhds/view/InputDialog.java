/*
 * Text-input dialog that passes a non-empty entry to a ResultCallback. build() inflates the
 * dialog_input layout and attaches one shared InputClickListener to both buttons. That listener
 * reads the edit text, the message, the context and the callback through the static accessors.
 * setResultCallback must therefore be called before OK is pressed with text in the field.
 */
package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;

public class InputDialog {

	public interface ResultCallback {
		public void onResult(String value);
	}

	private Context context;
	private Dialog dialog;
	private LinearLayout container;
	private Button negativeButton, positiveButton;
	private EditText inputEdit;
	private ResultCallback resultListener;
	/**
	 * message is the toast text shown when OK is pressed with an empty field; defaultText becomes
	 * the field's hint, not its initial text.
	 */
	private String message, defaultText;

	/**
	 * Created before either constructor body runs, so build() can attach it to the buttons.
	 */
	View.OnClickListener clickListener = new InputClickListener(this);

	static {
		fixHelper.fixfunc(new int[]{1240, 1241, 1242});
	}

	/**
	 * With the no-argument constructor, context, message and defaultText stay null when build() runs.
	 */
	public InputDialog () {
		build();
	}

	public InputDialog(Context context, String defaultText, String message) {
		this.context = context;
		this.message = message;
		this.defaultText = defaultText;
		build();
	}

	static EditText getInputEdit(InputDialog dialog) {
		return dialog.inputEdit;
	}

	static Context getContext(InputDialog dialog) {
		return dialog.context;
	}

	static String getMessage(InputDialog dialog) {
		return dialog.message;
	}

	static ResultCallback getResultListener(InputDialog dialog) {
		return dialog.resultListener;
	}

	static Dialog getDialog(InputDialog dialog) {
		return dialog.dialog;
	}

	/**
	 * Builds the dialog: the input, with defaultText as its hint, and the two buttons.
	 */
	public InputDialog build() {
		dialog = new Dialog(context, R.style.progress_dialog);
		dialog.setContentView(R.layout.dialog_input);
		inputEdit = (EditText) dialog.findViewById(R.id.input_edit);
		inputEdit.setHint(defaultText);
		negativeButton = (Button) dialog.findViewById(R.id.input_cancel);
		positiveButton = (Button) dialog.findViewById(R.id.input_confirm);
		// Both buttons share one listener, which tells them apart by view id.
		negativeButton.setOnClickListener(clickListener);
		positiveButton.setOnClickListener(clickListener);
		return this;
	}

	public void setResultCallback(ResultCallback callback) {
		resultListener = callback;
	}

	public void show() {
		dialog.show();
	}

}
