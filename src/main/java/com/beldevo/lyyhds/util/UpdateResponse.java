package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

import java.util.List;

public class UpdateResponse {
	public String message="";
	public List<UpdateItem> items;

	static {
		fixHelper.fixfunc(new int[]{691, 692, 693, 694});
	}

	public void a(String message) {
		this.message = message;
	}

	public void a(List<UpdateItem> items) {
		this.items = items;
	}

	public List<UpdateItem> b() {
		return items;
	}

	public String a() {
		return message;
	}

	public static class UpdateItem {

		public String name;

		static {
			fixHelper.fixfunc(new int[]{65, 66});
		}

		public UpdateItem a(String name) {
			this.name = name;
			return this;
		}

		public String a() {
			return name;
		}
	}

}
