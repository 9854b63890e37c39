package com.beldevo.lyyhds.c;

import com.beldevo.lyyhds.common.DeviceRecord;

import java.util.ArrayList;

/**
 * Receives the devices that a LAN scan found.
 */
public interface RouterListCallback {
	/**
	 * LanListCallback calls size() on devices, so pass an empty list rather than null.
	 */
	void onRouterList(ArrayList<DeviceRecord> devices);
}
