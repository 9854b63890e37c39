package com.beldevo.lyyhds.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Fluent dialog builder: most methods return this so calls can be chained, and e() and f() end the
 * chain.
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

	/**
	 * Only the context is stored here; the dialog and its views stay null until a builder method
	 * creates them.
	 */
	public DialogBuilder(Context context) {
		this.context = context;
	}

	public native DialogBuilder a();

	public native DialogBuilder a(String text);

	public native DialogBuilder a(
			View.OnClickListener clickListener);

	public native DialogBuilder b();

	public native DialogBuilder b(String text);

	public native DialogBuilder b(
			View.OnClickListener clickListener);

	public native DialogBuilder c();

	public native DialogBuilder c(String text);

	public native DialogBuilder c(
			View.OnClickListener clickListener);

	public native DialogBuilder d();

	public native DialogBuilder d(String text);

	public native void e();

	public native void f();

	public native int g();
}
