/*
 * Title bar that inflates the title layout into itself and exposes its title text, a right-side
 * area and an icon. The back area starts with a BackClickListener, which calls the DoneCallback
 * set through setCallBack or else finishes the Activity. setBackBtnListener replaces that listener
 * outright, and from then on the callback is no longer used.
 */
package com.beldevo.lyyhds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.c.DoneCallback;

/**
 * 页面标题栏
 * 
 */
public class Tittle extends RelativeLayout {

	// 标题栏内部元素
	private TextView titleView;
	private RelativeLayout backLayout;
	public RelativeLayout rightLayout;
	public ImageView rightIcon;
	// 标题栏回调接口
	private DoneCallback callback;

	static {
		fixHelper.fixfunc(new int[]{553, 554, 555, 556});
	}

	public Tittle(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With this as the root, inflate attaches the layout's views as children and returns this,
		// so title and this are the same view for the lookups below.
		View title = LayoutInflater.from(context).inflate(R.layout.title, this);
		titleView = (TextView) title.findViewById(R.id.title_tv);
		backLayout = (RelativeLayout) title
				.findViewById(R.id.title_back_layout);
		rightLayout = (RelativeLayout) title
				.findViewById(R.id.title_right_layout);
		rightIcon = (ImageView) findViewById(R.id.title_right_icon);

		// 设置返回按钮的默认点击事件
		backLayout.setOnClickListener(new BackClickListener(this));
	}

	static DoneCallback getCallback(Tittle tittle) {
		return tittle.callback;
	}

	/**
	 * 返回键对事件的对外暴露
	 */
	public void setBackBtnListener(OnClickListener listener) {
		backLayout.setOnClickListener(listener);
	}

	/**
	 * 设置内部元素的值
	 */
	public void setTitle(String text) {
		titleView.setText(text);
	}

	public void setTitle(int resid) {
		titleView.setText(resid);
	}

	/**
	 * 为回调接口赋值量
	 */
	public void setCallBack(DoneCallback callback) {
		this.callback = callback;
	}

}
