/*
 * Checks the cloud server for a newer app version as soon as it is constructed and leads the user
 * through installing it. The version request and the file download both run on background threads,
 * and each posts its outcome to the given Handler. A newer version opens a dialog, and confirming
 * it names the file after the version and starts the download. A finished download opens the
 * package installer on the saved file. The static accessors let the helper classes reach the
 * private state.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.ali.fixHelper;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.activity.MgtAboutActivity;
import com.beldevo.lyyhds.common.ConfigHelper;
import com.beldevo.lyyhds.common.NetUtils;
import com.beldevo.lyyhds.e.ByteUtils;
import com.beldevo.lyyhds.view.DialogBuilder;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;

public class MainGetUpdate {
	private Context context = null;
	private SimpleDateFormat dateFormat;
	private ConfigHelper commonManager = null;
	private Handler handler;
	private String downloadUrl;

	private String latestVersion;
	private String fileName;
	private String md5;
	/**
	 * Created together with the object, so checkUpdate can start it from the constructor.
	 */
	Runnable updateRunnable = new UpdateRunnable(this);

	static {
		fixHelper.fixfunc(new int[]{165, 166, 167, 168});
	}

	private class ResFromUpdateService extends ResultReceiver {

		static {
			fixHelper.fixfunc(new int[]{414, 1});
		}

		public ResFromUpdateService(Handler handler) {
			super(handler);
		}

		/**
		 * On the handler's thread (UpdateResultRunnable): 0 brings the cloud server's update answer
		 * ("json"), 1 says the file is downloaded, -1 that its download failed.
		 */
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			// The download saved the file under getExternalFilesDir(null) with the name set on
			// confirm, so this same path finds it; NEW_TASK lets a context that is not an Activity
			// start the installer.
			if (resultCode == 1) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir(null), fileName)),
						"application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else if (resultCode == -1) {
				NetUtils.showToast(context, R.string.update_failed);
			} else {
				try {
					// A missing key or bad JSON ends up in the catch and the check ends quietly.
					// version and md5 are kept for the dialog title and the download check.
					JSONObject json = new JSONObject(resultData.getString("json"));
					latestVersion = json.getString("version");
					md5 = json.getString("md5");
					// If the server's version is equal or older, only the About screen is told it,
					// so that screen can show it.
					if (isNewer(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName, latestVersion))
						showUpdateDialog(json.getString("message"), json.getString("url"));
					else if (context instanceof MgtAboutActivity)
						((MgtAboutActivity) context).checkVersion(latestVersion);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public MainGetUpdate(Context context, Handler handler){
		this.context = context;
		this.handler = handler;
		commonManager = new ConfigHelper(this.context);
		// Starts the network check right away, so the Handler passed in must belong to the thread
		// that should show the dialog.
		checkUpdate();
	}

	static Context getContext(MainGetUpdate update) {
		return update.context;
	}

	static void setDownloadUrl(MainGetUpdate update, String downloadUrl) {
		update.downloadUrl = downloadUrl;
	}

	static void showUpdateDialog(MainGetUpdate update, String hint, String path) {
		update.showUpdateDialog(hint, path);
	}

	static Handler getHandler(MainGetUpdate update) {
		return update.handler;
	}

	static void setLatestVersion(MainGetUpdate update, String latestVersion) {
		update.latestVersion = latestVersion;
	}

	static String getDownloadUrl(MainGetUpdate update) {
		return update.downloadUrl;
	}

	static void setFileName(MainGetUpdate update, String fileName) {
		update.fileName = fileName;
	}

	static String getLatestVersion(MainGetUpdate update) {
		return update.latestVersion;
	}

	static void sendResult(MainGetUpdate update, int resultCode, Bundle resultData) {
		// A new receiver over the same handler is made for each result; send then runs
		// onReceiveResult on that handler's thread.
		update.new ResFromUpdateService(update.handler).send(resultCode, resultData);
	}

	static void download(MainGetUpdate update, String url) {
		update.download(url);
	}

	/**
	 * Whether serverVersion is newer, compared number by number (1.0.10 is newer than 1.0.9).
	 */
	private boolean isNewer(String localVersion, String serverVersion) {
		// Parts are split on dots and compared as integers. For local 1.2 and server 1.2.1, the
		// missing third local part counts as 0, and 1 > 0 means newer. A part that is not a number
		// throws NumberFormatException.
		String[] local = localVersion.split("\\."), server = serverVersion.split("\\.");
		for (int i = 0; i < server.length; i++) {
			int l = i < local.length ? Integer.parseInt(local[i]) : 0;
			int s = Integer.parseInt(server[i]);
			if (s != l)
				return s > l;
		}
		return false;
	}

	/**
	 * The update dialog: hint is the newer version's message, path the address of its file.
	 */
	private void showUpdateDialog(String hint, String path) {
		downloadUrl = path;
		DialogBuilder dialog = new DialogBuilder(context).build();
		dialog.setTitle(context.getString(R.string.update_title, latestVersion)).setMessage(hint)
				.setConfirmListener(new UpdateConfirmListener(this, dialog)).setCancelListener(new UpdateCancelListener(this, dialog)).show();
	}

	private void checkUpdate() {
		new Thread(updateRunnable).start();
	}

	/**
	 * Off the UI thread: downloads the file at url as fileName, checking its MD5.
	 */
	private void download(String url) {
		// The MD5 is always checked; the callback is null because the result goes back through the
		// handler instead.
		boolean done = HttpUtil.downloadFile(url, ByteUtils.fromHex(md5), context.getExternalFilesDir(null).getPath(), fileName, true, null);
		handler.post(new UpdateResultRunnable(this, done ? 1 : -1, null));
	}
}
