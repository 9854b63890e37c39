/*
 * Orders DeviceInfo objects by their dotted IPv4 address, comparing part by part as numbers.
 */
package com.beldevo.lyyhds.util;

import com.ali.fixHelper;
import com.beldevo.lyyhds.common.DeviceInfo;

import java.util.Comparator;

public class ResultComparator implements Comparator<Object> {

	static {
		fixHelper.fixfunc(new int[]{636, 1});
	}

	/**
	 * By IP address, number by number.
	 */
	@Override
	public int compare(Object first, Object second) {
		String[] a = ((DeviceInfo) first).getIp().split("\\.");
		String[] b = ((DeviceInfo) second).getIp().split("\\.");
		for (int i = 0; i < a.length; i++)
			if (Integer.parseInt(a[i]) != Integer.parseInt(b[i]))
				return Integer.parseInt(a[i]) - Integer.parseInt(b[i]);
		return 0;
	}
}
