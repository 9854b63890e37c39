package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

import java.util.List;

public class UpdateResponse {
	public String message="";
	public List<UpdateItem> items;

	static {
		fixHelper.fixfunc(new int[]{691, 692, 693, 694});
	}

	public native void a(String message);

	public native void a(List<UpdateItem> items);

	public native List<UpdateItem> b();

	public native String a();

	public static class UpdateItem {

		public String name;

		static {
			fixHelper.fixfunc(new int[]{65, 66});
		}

		public native UpdateItem a(String name);

		public native String a();
	}

}
