/*
 * Catches exceptions that no other handler takes. It writes the app version, device details and
 * stack trace into one report, posts it to the cloud server and then ends the process. init must
 * run first: it stores the context that getVersionInfo and CrashLogThread read, and installs this
 * object as the default handler for threads.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import com.ali.fixHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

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

	static Context getContext(CrashHandler handler) {
		return handler.context;
	}

	public void init(Context ctx) {
		context = ctx;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * The app's version, heading the crash report.
	 */
	public String getVersionInfo() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return "versionName=" + info.versionName + "\nversionCode=" + info.versionCode + "\n";
		} catch (PackageManager.NameNotFoundException e) {
			// An empty version part when the package manager cannot find this package, so the
			// report starts with the device details.
			return "";
		}
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter writer = new StringWriter();
		writer.write(getVersionInfo() + new SystemInfo().getDeviceInfo());
		ex.printStackTrace(new PrintWriter(writer));
		// The post runs on its own thread, and join waits for it so the process is not killed
		// before the post finishes or fails.
		Thread log = new CrashLogThread(this, writer);
		log.start();
		try {
			log.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Process.killProcess(Process.myPid());
	}
}
