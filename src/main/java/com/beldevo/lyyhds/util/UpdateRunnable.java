package com.beldevo.lyyhds.util;

import android.content.Context;
import android.os.Bundle;

import com.ali.fixHelper;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

class UpdateRunnable implements Runnable {
	final MainGetUpdate updateGetter;

	static {
		fixHelper.fixfunc(new int[]{1239, 1});
	}

	UpdateRunnable(MainGetUpdate updateGetter) {
		this.updateGetter = updateGetter;
	}

	/**
	 * Off the UI thread: asks the cloud server for the newest version and hands its answer to the
	 * handler's thread.
	 */
	@Override
	public void run() {
		Context context = MainGetUpdate.getContext(updateGetter);
		try {
			Scanner in = new Scanner(new URL(HttpUtil.cloudUrl(context, "/update")).openStream(), "UTF-8");
			Bundle data = new Bundle();
			// "\\A" matches only the start of input, so the whole reply comes back as one token.
			data.putString("json", in.useDelimiter("\\A").next());
			in.close();
			MainGetUpdate.getHandler(updateGetter).post(new UpdateResultRunnable(updateGetter, 0, data));
		} catch (IOException e) {
			// On an IOException nothing is posted, so no dialog appears.
			e.printStackTrace();
		}
	}
}
