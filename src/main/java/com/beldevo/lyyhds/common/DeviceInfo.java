/*
 * Read access to a device's MAC, name and IP, with the name as the only writable field.
 */
package com.beldevo.lyyhds.common;

public interface DeviceInfo {
	String getMac();

	String getName();

	String getIp();

	void setName(String name);
}
