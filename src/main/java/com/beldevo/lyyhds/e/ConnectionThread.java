/*
 * Requests are queued with sendCommand and sendRequest, then run sends them all over one TCP
 * connection and reads back the reply before downloading. All send calls must come before start,
 * because run reads the queue, file name and callback once and without locking.
 */
package com.beldevo.lyyhds.e;

import android.content.Context;

import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.util.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Client of the cloud server: sends the queued packets, reads the download address and MD5 of the
 * file asked for, and downloads it as hard-soft.rm into the app's external files folder.
 */
public class ConnectionThread extends Thread {
	private final Context context;
	private final ArrayList<byte[]> packets = new ArrayList<byte[]>();
	private String fileName;
	private HttpUtil.DownloadCallback callback;

	public ConnectionThread(Context context, int id) {
		this.context = context;
	}

	/**
	 * Packet layout: type and sub one byte each, code two bytes big-endian, flag one byte, then
	 * deviceId as a two-byte length and its modified UTF-8; e.g. deviceId "a1b2" gives 5 + 2 + 4 =
	 * 11 bytes.
	 */
	public void sendCommand(byte type, byte sub, short code, byte flag, String deviceId) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeByte(type);
			out.writeByte(sub);
			out.writeShort(code);
			out.writeByte(flag);
			out.writeUTF(deviceId);
		} catch (IOException e) {
		}
		packets.add(bytes.toByteArray());
	}

	public void sendRequest(short code, byte flag, String hard, String soft, String extra, HttpUtil.DownloadCallback callback) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeShort(code);
			out.writeByte(flag);
			out.writeUTF(hard);
			out.writeUTF(soft);
			out.writeUTF(extra);
		} catch (IOException e) {
		}
		packets.add(bytes.toByteArray());
		// Only the last request's name and callback are kept; hard "H1" and soft "2.0" give
		// "H1-2.0.rm".
		this.fileName = hard + "-" + soft + ".rm";
		this.callback = callback;
	}

	@Override
	public void run() {
		boolean done = false;
		try {
			Socket socket = new Socket(context.getString(R.string.cloud_host), context.getResources().getInteger(R.integer.cloud_tcp_port));
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			for (byte[] packet : packets) {
				// Each packet goes out as a four-byte length then its bytes, so an 11-byte packet
				// is sent as 15 bytes.
				out.writeInt(packet.length);
				out.write(packet);
			}
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			String url = in.readUTF();
			byte[] md5 = new byte[in.readShort()];
			in.readFully(md5);
			// The socket is closed once the reply is read, before the download starts.
			socket.close();
			if (!url.isEmpty())
				done = HttpUtil.downloadFile(url, md5, context.getExternalFilesDir(null).getPath(), fileName, true, callback);
		} catch (IOException e) {
			// Failures are only logged; done stays false, so the callback still runs below.
			e.printStackTrace();
		}
		// the caller waits for the callback: release it when nothing was downloaded too
		if (!done && callback != null)
			callback.onDownloaded();
	}
}
