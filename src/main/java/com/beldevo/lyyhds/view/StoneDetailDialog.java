package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.beldevo.lyyhds.common.StoneHInfo;
import com.beldevo.lyyhds.common.StoneQInfo;
import com.beldevo.lyyhds.c.ItemCallback;

/**
 * Detail dialog with five value rows and check boxes, reporting through the handler.
 */
public class StoneDetailDialog {

	private Context context;
	private Dialog dialog;
	private TextView titleView;// 标题
	private TextView valueView1, valueView2, valueView3, valueView4, valueView5;
	private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;// 选项盒
	private LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4,
			rowLayout5, rowLayout6;
	private StoneHInfo hostInfo;
	private StoneQInfo questionInfo;
	private Handler handler;
	/**
	 * Both start at -1, meaning no row is chosen; lastSelected is reset to -1 again in the
	 * constructor.
	 */
	private int lastSelected = -1, currentSelected = -1;
	// 默认属性
	private final int labelGravity = 0x00000011;
	/**
	 * 0x12 is CENTER_VERTICAL (0x10) combined with RIGHT (0x02).
	 */
	private final int valueGravity = 0x00000012;

	static {
		fixHelper.fixfunc(new int[]{1079, 1080});
	}

	public StoneDetailDialog (Context context, StoneHInfo ho,
			Handler handler) {
		this.context = context;
		lastSelected = -1;
		hostInfo = ho;
		this.handler = handler;
	}

	/**
	 * These static accessors give the listener and callback classes access to private state.
	 */
	static int access$700(StoneDetailDialog dialog) {
		return dialog.currentSelected;
	}

	static void access$1000(StoneDetailDialog dialog, int index) {
		dialog.currentSelected = index;
	}

	static Handler access$1100(StoneDetailDialog dialog) {
		return dialog.handler;
	}

	static StoneQInfo access$1200(StoneDetailDialog dialog) {
		return dialog.questionInfo;
	}

	static int access$1300(StoneDetailDialog dialog) {
		return dialog.lastSelected;
	}

	static Context access$1400(StoneDetailDialog dialog) {
		return dialog.context;
	}

	static StoneHInfo access$1500(StoneDetailDialog dialog) {
		return dialog.hostInfo;
	}

	static Dialog access$1600(StoneDetailDialog dialog) {
		return dialog.dialog;
	}

	public native StoneDetailDialog a();

	public native void b();

	class DetailClickListener implements View.OnClickListener {
		private Gson gson;
		private String inputText;
		private String lastInput;

		static {
			fixHelper.fixfunc(new int[]{216, 217, 218});
		}

		/**
		 * Both strings start empty rather than null, so comparisons against them need no null
		 * check.
		 */
		DetailClickListener() {
			gson = new Gson();
			inputText = "";
			lastInput = "";
		}

		@Override
		public native void onClick(View v);

		private native void a(String content, int position);

		private native void a(String content);

	}

	// 接口回调
	ItemCallback callback = new StoneDetailCallback(this);
}
