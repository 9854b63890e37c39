/*
 * Plain holder for an update answer: a message that stays empty until set, and a list of named
 * items whose setName returns the item so calls can be chained.
 */
package com.beldevo.lyyhds.util;

import com.ali.fixHelper;

import java.util.List;

public class UpdateResponse {
	public String message="";
	public List<UpdateItem> items;

	static {
		fixHelper.fixfunc(new int[]{691, 692, 693, 694});
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setItems(List<UpdateItem> items) {
		this.items = items;
	}

	public List<UpdateItem> getItems() {
		return items;
	}

	public String getMessage() {
		return message;
	}

	public static class UpdateItem {

		public String name;

		static {
			fixHelper.fixfunc(new int[]{65, 66});
		}

		public UpdateItem setName(String name) {
			this.name = name;
			return this;
		}

		public String getName() {
			return name;
		}
	}

}
