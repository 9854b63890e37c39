package com.beldevo.lyyhds.e;

import android.content.Context;

import com.beldevo.lyyhds.common.NetUtils;

public class ByteUtils {

	/**
	 * The id this phone gives the cloud server: its WiFi MAC without the dashes.
	 */
	public static String buildDeviceId(Context context) {
		return NetUtils.getWifiMac(context).replace("-", "");
	}

	public static byte[] fromHex(String hex) {
		// Two hex digits per byte: "0aff" gives {0x0a, (byte) 0xff}. An odd final digit is
		// dropped.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
