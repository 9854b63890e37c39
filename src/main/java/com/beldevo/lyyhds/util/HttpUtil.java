/*
 * Static HTTP helpers built on HttpURLConnection. They build cloud-server addresses from app
 * resources, post one form field, and download a file through a temporary file. That file is
 * renamed only when it is complete or matches an MD5. Both network calls block, so they belong off
 * the UI thread, and both report the outcome as a boolean rather than by throwing.
 */
package com.beldevo.lyyhds.util;

import android.content.Context;
import android.util.Log;

import com.beldevo.lyyhds.R;

import com.beldevo.lyyhds.e.ByteUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class HttpUtil {
	public interface DownloadCallback {
		void onDownloaded();
	}

	/** The address of path on the cloud server that the app's settings name. */
	public static String cloudUrl(Context context, String path) {
		return "http://" + context.getString(R.string.cloud_host) + ":"
				+ context.getResources().getInteger(R.integer.cloud_http_port) + path;
	}

	// 发送数据
	public static boolean postMessage(String urlPath, String data) {
		String param = null;
		try {
			// The whole text becomes a single URL-encoded field named msg, which matches the form
			// content type set below.
			param = "msg=" + URLEncoder.encode(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		URL url = null;
		try {
			url = new URL(urlPath);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		HttpURLConnection con;
		try {
			con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(10 * 1000);
			con.setReadTimeout(10 * 1000);
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			con.setRequestProperty("Charset", "UTF-8");
			DataOutputStream outStream = new DataOutputStream(
					con.getOutputStream());
			outStream.writeBytes(param);
			outStream.flush();
			outStream.close();

			int code = con.getResponseCode();
			// Only status 200 counts as success; the body is read fully, logged and then
			// discarded. Any other status or any I/O error returns false.
			if (code == 200) {
				BufferedInputStream in = new BufferedInputStream(
						con.getInputStream());
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte buf[] = new byte[1024];
				int len = 0;
				while ((len = in.read(buf)) != -1)
					out.write(buf, 0, len);
				String info = new String(out.toByteArray(), "UTF-8");
				Log.d("返回的数据", info);
				in.close();
				out.close();
				con.disconnect();
				return true;
			}
			con.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean downloadFile(String path, byte[] md5sum,
			String savePath, String fileName, boolean checkMd5,
			DownloadCallback callback) {
		HttpURLConnection con = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		URL url = null;

		// Bytes land first in a file named temp inside savePath, so a partial download never takes
		// the name fileName; each call overwrites that same temp file.
		File saveFile = new File(savePath + File.separator + "temp");
		try {
			url = new URL(path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		boolean success = false, complete = false;
		try {
			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			// 指定请求超时的时间，指定为5000ms.
			con.setConnectTimeout(5 * 1000);
			int code = con.getResponseCode();
			if (code == 200) {
				in = new BufferedInputStream(con.getInputStream());
				out = new BufferedOutputStream(new FileOutputStream(saveFile));
				byte buf[] = new byte[1024];
				int len = 0;
				while ((len = in.read(buf)) != -1)
					out.write(buf, 0, len);
				out.flush();
				// Set only after every byte of a 200 response has been copied and flushed.
				complete = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
				if (con != null)
					con.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Without checkMd5, a complete transfer is enough. With it, the temp file's MD5 must equal
		// md5sum as hex (case ignored), whether or not the transfer completed. Only then is the
		// file renamed to fileName and the callback run.
		if ((!checkMd5 && complete) || 
				(saveFile.exists()
				&& md5sum != null	&& ByteUtils.toHex(md5sum)
				.equalsIgnoreCase(FileMd5.computeMd5(saveFile)))) {
			saveFile.renameTo(new File(savePath + File.separator + fileName));
			if (callback != null) 
				callback.onDownloaded();
			success =true;
		} 
		return success;
	}
}
