/*
 * Dialog that shows one router host's details, with five check boxes that change its QoS limit or
 * its block state. build() fills the views from the StoneHInfo and creates a StoneQInfo carrying
 * the host's MAC, name and IP. A single DetailClickListener on the boxes turns a tap into a JSON
 * request, records the chosen index in currentSelected and starts a thread that calls
 * StoneOp.executeLuaFunc with the StoneDetailCallback held in callback. That callback closes this
 * dialog and posts the result code to handler. Tag 3 instead opens a StoneEditDialog for a typed
 * limit.
 */
package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.common.StoneOp;
import com.google.gson.Gson;
import com.beldevo.lyyhds.common.StoneHInfo;
import com.beldevo.lyyhds.common.StoneQInfo;
import com.beldevo.lyyhds.c.ItemCallback;

public class StoneDetailDialog {

	private Context context;
	private Dialog dialog;
	private TextView titleView;// 标题
	private TextView valueView1, valueView2, valueView3, valueView4, valueView5;
	private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;// 选项盒
	private LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4,
			rowLayout5, rowLayout6;
	private StoneHInfo hostInfo;
	private StoneQInfo qosInfo;
	private Handler handler;
	/**
	 * currentSelected holds the tag index of the choice being sent, with 5 meaning unblock, and it
	 * selects the router function; lastSelected stays -1 in this code.
	 */
	private int lastSelected = -1, currentSelected = -1;
	// 默认属性
	private final int labelGravity = 0x00000011;
	private final int valueGravity = 0x00000012;

	static {
		fixHelper.fixfunc(new int[]{1079, 1080});
	}

	public StoneDetailDialog (Context context, StoneHInfo hostInfo,
			Handler handler) {
		this.context = context;
		lastSelected = -1;
		this.hostInfo = hostInfo;
		this.handler = handler;
	}

	static int getCurrentSelected(StoneDetailDialog dialog) {
		return dialog.currentSelected;
	}

	static void setCurrentSelected(StoneDetailDialog dialog, int index) {
		dialog.currentSelected = index;
	}

	static Handler getHandler(StoneDetailDialog dialog) {
		return dialog.handler;
	}

	static StoneQInfo getQosInfo(StoneDetailDialog dialog) {
		return dialog.qosInfo;
	}

	static int getLastSelected(StoneDetailDialog dialog) {
		return dialog.lastSelected;
	}

	static Context getContext(StoneDetailDialog dialog) {
		return dialog.context;
	}

	static StoneHInfo getHostInfo(StoneDetailDialog dialog) {
		return dialog.hostInfo;
	}

	static Dialog getDialog(StoneDetailDialog dialog) {
		return dialog.dialog;
	}

	/**
	 * Builds the dialog: the host's name, its five values and the check boxes.
	 */
	public StoneDetailDialog build() {
		dialog = new Dialog(context, R.style.progress_dialog);
		dialog.setContentView(R.layout.dialog_stone_detail);
		titleView = (TextView) dialog.findViewById(R.id.detail_title);
		valueView1 = (TextView) dialog.findViewById(R.id.detail_value1);
		valueView2 = (TextView) dialog.findViewById(R.id.detail_value2);
		valueView3 = (TextView) dialog.findViewById(R.id.detail_value3);
		valueView4 = (TextView) dialog.findViewById(R.id.detail_value4);
		valueView5 = (TextView) dialog.findViewById(R.id.detail_value5);
		checkBox1 = (CheckBox) dialog.findViewById(R.id.detail_check1);
		checkBox2 = (CheckBox) dialog.findViewById(R.id.detail_check2);
		checkBox3 = (CheckBox) dialog.findViewById(R.id.detail_check3);
		checkBox4 = (CheckBox) dialog.findViewById(R.id.detail_check4);
		checkBox5 = (CheckBox) dialog.findViewById(R.id.detail_check5);
		titleView.setText(hostInfo.getHostname());
		valueView1.setText(hostInfo.getIp());
		valueView2.setText(hostInfo.getMac());
		valueView3.setText(hostInfo.getBrand());
		valueView4.setText(hostInfo.getUplimit());
		valueView5.setText(hostInfo.getDownlimit());
		// The block box starts checked when the host is blocked (getBlock() == 1); onClick reads
		// its state after the tap has toggled it.
		checkBox5.setChecked(hostInfo.getBlock() == 1);
		// One StoneQInfo per build, reused by every click; only its two limits change afterwards.
		qosInfo = new StoneQInfo(hostInfo.getMac(), hostInfo.getHostname(), hostInfo.getIp());
		DetailClickListener listener = new DetailClickListener();
		checkBox1.setOnClickListener(listener);
		checkBox2.setOnClickListener(listener);
		checkBox3.setOnClickListener(listener);
		checkBox4.setOnClickListener(listener);
		checkBox5.setOnClickListener(listener);
		return this;
	}

	public void show() {
		dialog.show();
	}

	/**
	 * Inner class, so it reads and writes the dialog's fields directly; one instance is shared by
	 * all five boxes.
	 */
	class DetailClickListener implements View.OnClickListener {
		private Gson gson;
		private String inputText;
		private String lastInput;

		static {
			fixHelper.fixfunc(new int[]{216, 217, 218});
		}

		DetailClickListener() {
			gson = new Gson();
			inputText = "";
			lastInput = "";
		}

		/**
		 * Check boxes by their tag: 0 no limit, 1 and 2 a preset limit, 3 a typed limit (the
		 * edit dialog), 4 block or unblock.
		 */
		@Override
		public void onClick(View v) {
			// The tag must be a String holding an integer, or the cast or parseInt throws.
			int position = Integer.parseInt((String) v.getTag());
			if (position == 3) {
				dialog.dismiss();
				// Closes this dialog and opens the edit dialog for the same host and handler; no
				// request is sent from here.
				new StoneEditDialog(context, hostInfo, handler).build().show();
				return;
			}
			// Maps the tag to a limit: 1 gives "128", 2 gives "512", and 0 and 4 give "0".
			String limit = position == 1 ? "128" : position == 2 ? "512" : "0";
			qosInfo.setUplimit(limit);
			qosInfo.setDownlimit(limit);
			// For tag 4 the box has already toggled: if it is still checked, 4 (block) is sent,
			// and if it is now unchecked, 5 (unblock) is sent. Tapping a box that was checked
			// therefore sends 5.
			send(gson.toJson(qosInfo), position == 4 && !checkBox5.isChecked() ? 5 : position);
		}

		/**
		 * Sends content off the UI thread for the choice at position (5: unblock).
		 */
		private void send(String content, int position) {
			// Written on the UI thread before the worker starts; runFunction reads both values on
			// the worker thread.
			currentSelected = position;
			inputText = content;
			// CallbackRunner calls back into runFunction(DetailClickListener) on the new thread,
			// so the router call stays off the UI thread.
			new Thread(new CallbackRunner(this)).start();
		}

		private void runFunction(String content) {
			// Index to function: 0 gives deleteRouterQos, 1 and 2 give addRouterQos, 4 gives
			// addRouterFilter, and 5 gives deleteRouterFilter. Index 3 never arrives here from
			// onClick.
			String function = currentSelected == 0 ? "deleteRouterQos" : currentSelected < 3 ? "addRouterQos"
					: currentSelected == 4 ? "addRouterFilter" : "deleteRouterFilter";
			StoneOp.executeLuaFunc(function, content, callback);
		}

		/**
		 * Static entry point for CallbackRunner, which holds only the listener; it passes on the
		 * JSON that send stored.
		 */
		static void runFunction(DetailClickListener listener) {
			listener.runFunction(listener.inputText);
		}

	}

	// 接口回调
	ItemCallback callback = new StoneDetailCallback(this);
}
