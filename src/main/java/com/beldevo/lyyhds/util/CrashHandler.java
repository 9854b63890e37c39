package com.beldevo.lyyhds.util;

import android.content.Context;

import com.ali.fixHelper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Context context;

	static {
		fixHelper.fixfunc(new int[]{1119, 1120, 1121});
	}

	// 保证只有一个实例
	private CrashHandler() {
	};

	/**
	 * 获取该类实例
	 */
	public synchronized static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public native void a(Context ctx);

	public native String b();

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public native void uncaughtException(Thread thread, Throwable ex);
}
