package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

public class SystemInfo {
	static {
		fixHelper.fixfunc(new int[]{683, 1});
	}

	public native String a();

}
