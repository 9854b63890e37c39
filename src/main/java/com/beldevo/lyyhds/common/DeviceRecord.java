/*
 * A Serializable DeviceInfo that also carries a signal-strength value. All fields start as null or
 * 0 until their setters are called.
 */
package com.beldevo.lyyhds.common;

import java.io.Serializable;

public class DeviceRecord implements DeviceInfo, Serializable {
	private String ip;
	private String mac;
	private String name;
	/**
	 * Signal strength as an int. It is not part of DeviceInfo and is reachable only through this
	 * class.
	 */
	private int rssi;

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Override
	public String getIp() {
		return ip;
	}

	@Override
	public String getMac() {
		return mac;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

}
