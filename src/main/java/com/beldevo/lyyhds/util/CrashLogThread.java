/*
 * Thread that posts one finished crash report to the cloud server's /msg path, reaching the
 * context through the handler that created it; the boolean result of the post is ignored.
 */
package com.beldevo.lyyhds.util;


import com.ali.fixHelper;

import java.io.StringWriter;

class CrashLogThread extends Thread
{
	final CrashHandler crashHandler;
	private final StringWriter writer;

	static
	{
		fixHelper.fixfunc(new int[]{1064, 1});
	}

	CrashLogThread(CrashHandler crashHandler,StringWriter writer)
	{
		this.crashHandler = crashHandler;
		this.writer = writer;
	}

	@Override
	public void run() {
		HttpUtil.postMessage(HttpUtil.cloudUrl(CrashHandler.getContext(crashHandler), "/msg"), writer.toString());
	}
}
