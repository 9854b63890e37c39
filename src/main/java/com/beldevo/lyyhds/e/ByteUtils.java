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

	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}
}
