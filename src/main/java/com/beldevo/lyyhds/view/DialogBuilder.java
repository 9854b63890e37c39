/*
 * Wraps a Dialog built from the dialog_builder layout, with confirm, cancel and an optional third
 * button. build() must run first: it creates the dialog and looks up the views every setter uses,
 * so a setter called before it throws NullPointerException. Each button gets a wrapper listener
 * that closes the dialog and passes the click on to the caller's listener when one was given; the
 * confirm and cancel wrappers close the dialog first, while the extra button's wrapper calls the
 * listener first and closes after.
 */
package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;

/**
 * Fluent dialog builder: most methods return this so calls can be chained, and show() and
 * dismiss() end the chain.
 */
public class DialogBuilder {

	private Context context;
	private Dialog dialog;
	private LinearLayout titleLayout, bodyLayout, footerLayout;
	private RelativeLayout buttonBar;
	private View divider;
	private TextView titleView;
	private TextView confirmView, contentView, cancelView, extraView;
	private EditText inputEdit;

	private Button confirmButton, cancelButton, extraButton;

	static {
		fixHelper.fixfunc(new int[]{968, 969, 970, 971, 972, 973, 974, 975, 976, 977, 978, 979, 980, 981});
	}

	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Builds the dialog: a title, a message, and the confirm and cancel buttons.
	 */
	public DialogBuilder build() {
		dialog = new Dialog(context, R.style.progress_dialog);
		dialog.setContentView(R.layout.dialog_builder);
		dialog.setCanceledOnTouchOutside(false);
		titleLayout = (LinearLayout) dialog.findViewById(R.id.dialog_title_layout);
		titleView = (TextView) dialog.findViewById(R.id.dialog_title);
		contentView = (TextView) dialog.findViewById(R.id.dialog_message);
		confirmButton = (Button) dialog.findViewById(R.id.dialog_confirm);
		cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel);
		extraButton = (Button) dialog.findViewById(R.id.dialog_extra);
		divider = dialog.findViewById(R.id.dialog_divider);
		// Installs wrappers with no caller listener, so both buttons close the dialog even if
		// setConfirmListener or setCancelListener is never called.
		confirmButton.setOnClickListener(new PositiveClickListener(this, null));
		cancelButton.setOnClickListener(new NegativeClickListener(this, null));
		// Sized after setContentView: the width comes from getDialogWidth() and the height wraps
		// the content.
		dialog.getWindow().setLayout(getDialogWidth(), LayoutParams.WRAP_CONTENT);
		return this;
	}

	public DialogBuilder setTitle(String text) {
		titleView.setText(text);
		return this;
	}

	public DialogBuilder setConfirmListener(
			View.OnClickListener clickListener) {
		// Replaces the default wrapper; the new one still dismisses the dialog before calling
		// clickListener.
		confirmButton.setOnClickListener(new PositiveClickListener(this, clickListener));
		return this;
	}

	/**
	 * No title.
	 */
	public DialogBuilder hideTitle() {
		titleLayout.setVisibility(View.GONE);
		return this;
	}

	public DialogBuilder setMessage(String text) {
		contentView.setText(text);
		return this;
	}

	public DialogBuilder setCancelListener(
			View.OnClickListener clickListener) {
		cancelButton.setOnClickListener(new NegativeClickListener(this, clickListener));
		return this;
	}

	/**
	 * Only the confirm button.
	 */
	public DialogBuilder hideCancel() {
		cancelButton.setVisibility(View.GONE);
		// The divider is hidden together with the cancel button, so only the confirm button
		// remains.
		divider.setVisibility(View.GONE);
		return this;
	}

	public DialogBuilder setConfirmText(String text) {
		confirmButton.setText(text);
		return this;
	}

	/**
	 * Shows the third button, which closes the dialog and then tells clickListener.
	 */
	public DialogBuilder setExtraListener(
			View.OnClickListener clickListener) {
		extraButton.setVisibility(View.VISIBLE);
		// This wrapper runs clickListener first and dismisses the dialog after it, the reverse of
		// the confirm and cancel wrappers.
		extraButton.setOnClickListener(new DismissClickListener(this, clickListener));
		return this;
	}

	/**
	 * Back does not close the dialog.
	 */
	public DialogBuilder setNotCancelable() {
		dialog.setCancelable(false);
		return this;
	}

	public DialogBuilder setCancelText(String text) {
		cancelButton.setText(text);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * The dialog's width: four fifths of the screen.
	 */
	public int getDialogWidth() {
		// Integer arithmetic multiplies before it divides: a 1080-pixel-wide screen gives 1080 * 4
		// / 5 = 864.
		return context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
	}
}
