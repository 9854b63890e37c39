/*
 * Stores and reads single string settings through SharedPreferences. Each key gets its own
 * preferences file with the same name as the key, opened with MODE_MULTI_PROCESS so that other
 * processes see the value.
 */
package com.beldevo.lyyhds.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 封装{SharedPreferences}的操作帮助类
 */
@SuppressLint("InlinedApi")
public class ConfigHelper {
	private Context context = null;

	public ConfigHelper(Context context) {
		this.context = context;
	}


	/**
	 * Deletes the key from its own file and writes with commit, which is synchronous.
	 */
	public void remove(String name) {
		SharedPreferences preferences =context.getSharedPreferences(name,	Context.MODE_MULTI_PROCESS);
		if (preferences != null) {
			Editor editor = preferences.edit();
			editor.remove(name);
			editor.commit();
		}
	}

	/**
	 * Writes synchronously with commit, so the value is on disk when the method returns.
	 */
	public void put(String name, String value) {
		SharedPreferences preferences = context.getSharedPreferences(name,	Context.MODE_MULTI_PROCESS);
		if (preferences != null) {
			Editor editor = preferences.edit();
			editor.putString(name, value).commit();
		}
	}

	/**
	 * Returns null if the key has never been put or has been removed.
	 */
	public String get(String name) {
		return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS)
				.getString(name, null);
	}

}
