package com.beldevo.lyyhds.common;

import java.util.ArrayList;

public class ListenerRegistry {
	private static ArrayList<DeviceRecord> listeners = new ArrayList<DeviceRecord>();

	public static ArrayList<DeviceRecord> getListeners() {
		if (listeners == null || listeners.size() <= 0) {
			return new ArrayList<DeviceRecord>();
		}
		return listeners;
	}

	public static boolean addListener(DeviceRecord dl) {
		if (dl == null) {
			return false;
		}
		boolean addflag = listeners.add(dl);
		return addflag;
	}

	public static void clearListeners() {
		if (listeners != null) {
			listeners.clear();
		}
	}

	public static boolean removeListener(DeviceRecord dl) {
		if (dl == null) {
			return false;
		}
		boolean addflag = false;
		for (int i = 0; i < listeners.size(); i++) {
			if (listeners.get(i) == dl) {
				addflag = listeners.remove(dl);
			}
		}
		return addflag;
	}
}
