/*
 * Keeps one process-wide static list of DeviceRecord objects that callers add to, remove from,
 * clear or read. Nothing here synchronizes access, so callers on several threads must coordinate.
 */
package com.beldevo.lyyhds.common;

import java.util.ArrayList;

public class ListenerRegistry {
	private static ArrayList<DeviceRecord> devices = new ArrayList<DeviceRecord>();

	/**
	 * When the list is empty this returns a fresh empty list, so changes to the result reach the
	 * shared list only when it already holds at least one device.
	 */
	public static ArrayList<DeviceRecord> getDevices() {
		if (devices == null || devices.size() <= 0) {
			return new ArrayList<DeviceRecord>();
		}
		return devices;
	}

	public static boolean addDevice(DeviceRecord device) {
		if (device == null) {
			return false;
		}
		return devices.add(device);
	}

	public static void clearDevices() {
		if (devices != null) {
			devices.clear();
		}
	}

	/**
	 * Matches by reference (==), not by equals. Returns true when that instance was found and
	 * removed, and false for null or an instance not in the list.
	 */
	public static boolean removeDevice(DeviceRecord device) {
		if (device == null) {
			return false;
		}
		boolean removed = false;
		for (int i = 0; i < devices.size(); i++) {
			if (devices.get(i) == device) {
				removed = devices.remove(device);
			}
		}
		return removed;
	}
}
