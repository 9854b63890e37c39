package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

import java.util.Comparator;

public class ResultComparator implements Comparator<Object> {

	static {
		fixHelper.fixfunc(new int[]{636, 1});
	}

	@Override
	public native int compare(Object first, Object second);
}
