/*
 * Dialog for typing a custom QoS limit for one router host. build() inflates the edit layout,
 * creates a StoneQInfo with the host's MAC, name and IP, and sets one EditClickListener on both
 * buttons. Cancel only closes the dialog. Confirm checks the trimmed text's length, sets it as
 * both the upload and the download limit, serialises the StoneQInfo to JSON and starts an
 * EditRunner with it on a new thread. callback holds a StoneEditCallback, which on a result closes
 * the dialog and posts the code to handler.
 */
package com.beldevo.lyyhds.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.google.gson.Gson;
import com.beldevo.lyyhds.common.StoneHInfo;
import com.beldevo.lyyhds.common.StoneQInfo;
import com.beldevo.lyyhds.c.ItemCallback;

public class StoneEditDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout contentLayout;// 内容布局
	private Button cancelButton, confirmButton; // 取消、确认按钮
	private EditText inputEdit;
	private StoneHInfo hostInfo;
	private StoneQInfo qosInfo;
	/**
	 * -1 means nothing is selected; the callback sets it through setSelectedIndex.
	 */
	private int selectedIndex = -1;
	private Handler handler;
	ItemCallback callback = new StoneEditCallback(this);
	// 默认属性
	private final int defaultGravity = 0x00000011;
	/**
	 * Upper bound on the trimmed limit's length: 18 characters pass, while 19 are refused with
	 * host_limit_long.
	 */
	private final int defaultMaxLength = 18;

	static {
		fixHelper.fixfunc(new int[]{1036, 1037});
	}

	public StoneEditDialog(Context context, StoneHInfo hostInfo,
			Handler handler) {
		this.context = context;
		this.hostInfo = hostInfo;
		this.handler = handler;
	}

	static Context getContext(StoneEditDialog dialog) {
		return dialog.context;
	}

	static void setSelectedIndex(StoneEditDialog dialog, int index) {
		dialog.selectedIndex = index;
	}

	static int getSelectedIndex(StoneEditDialog dialog) {
		return dialog.selectedIndex;
	}

	static Handler getHandler(StoneEditDialog dialog) {
		return dialog.handler;
	}

	static StoneQInfo getQosInfo(StoneEditDialog dialog) {
		return dialog.qosInfo;
	}

	static EditText getInputEdit(StoneEditDialog dialog) {
		return dialog.inputEdit;
	}

	static Dialog getDialog(StoneEditDialog dialog) {
		return dialog.dialog;
	}

	/**
	 * Builds the dialog: the limit's edit field, cancel and confirm.
	 */
	public StoneEditDialog build() {
		dialog = new Dialog(context, R.style.progress_dialog);
		dialog.setContentView(R.layout.dialog_stone_edit);
		inputEdit = (EditText) dialog.findViewById(R.id.edit_input);
		cancelButton = (Button) dialog.findViewById(R.id.edit_cancel);
		confirmButton = (Button) dialog.findViewById(R.id.edit_confirm);
		// A fresh StoneQInfo per build; confirm overwrites only its two limits.
		qosInfo = new StoneQInfo(hostInfo.getMac(), hostInfo.getHostname(), hostInfo.getIp());
		EditClickListener listener = new EditClickListener();
		cancelButton.setOnClickListener(listener);
		confirmButton.setOnClickListener(listener);
		return this;
	}

	public void show() {
		dialog.show();
	}

	@SuppressLint("ShowToast")
	class EditClickListener implements View.OnClickListener {
		private Gson gson;
		private String inputText;
		private String lastInput;

		static {
			fixHelper.fixfunc(new int[]{876, 877});
		}

		EditClickListener() {
			gson = new Gson();
			inputText = "";
			lastInput = "";
		}

		/**
		 * Confirm sends the typed limit, refusing an empty one or one over defaultMaxLength.
		 */
		@Override
		public void onClick(View v) {
			// Identity check against the cancel button; every other click comes from confirm, the
			// only other button this listener is set on.
			if (v == cancelButton) {
				dialog.dismiss();
				return;
			}
			// Trimmed, so whitespace alone counts as empty: "  " becomes length 0 and shows
			// host_limit_empty.
			inputText = inputEdit.getText().toString().trim();
			if (inputText.length() == 0 || inputText.length() > defaultMaxLength) {
				// After either toast the dialog stays open, so the text can be corrected.
				Toast.makeText(context, inputText.length() == 0 ? R.string.host_limit_empty
						: R.string.host_limit_long, Toast.LENGTH_SHORT).show();
				return;
			}
			qosInfo.setUplimit(inputText);
			qosInfo.setDownlimit(inputText);
			// 3 is the typed-limit index, the same tag StoneDetailDialog hands over for.
			send(gson.toJson(qosInfo), 3);
		}

		/**
		 * Sends content off the UI thread as the QoS limit; position is the choice's index, as in
		 * StoneDetailDialog (3: a typed limit).
		 */
		private void send(String content, int position) {
			// Set on the UI thread before the worker starts, so getSelectedIndex returns 3 while
			// the request runs.
			selectedIndex = position;
			// Starts the EditRunner on a new thread, not on the UI thread, with the dialog and the
			// JSON.
			new Thread(new EditRunner(StoneEditDialog.this, content)).start();
		}
	}

}
