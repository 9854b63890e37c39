package com.beldevo.lyyhds.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldevo.lyyhds.common.StoneInfo;

/**
 * The routers the user has logged in to: one row of admin user and password per WiFi SSID.
 */
public class RouterDbOpenHelper extends SQLiteOpenHelper {

	public RouterDbOpenHelper(Context context) {
		// Version 1. onUpgrade is empty, so raising the version would leave the table unchanged.
		super(context, "router.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ssid is the primary key, so each network holds at most one login.
		db.execSQL("CREATE TABLE router (ssid TEXT PRIMARY KEY, user TEXT, pwd TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean hasRecord(String ssid) {
		// The SSID is bound as an argument, not spliced into the SQL text.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT ssid FROM router WHERE ssid = ?", new String[] { ssid });
		boolean found = cursor.moveToFirst();
		cursor.close();
		return found;
	}

	public void save(String ssid, String user, String pwd) {
		ContentValues values = new ContentValues();
		values.put("ssid", ssid);
		values.put("user", user);
		values.put("pwd", pwd);
		// CONFLICT_REPLACE removes the old row for the same ssid and inserts the new one.
		getWritableDatabase().insertWithOnConflict("router", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Puts the saved user and password of ssid into StoneInfo; false when there is none.
	 */
	public boolean load(String ssid) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT user, pwd FROM router WHERE ssid = ?", new String[] { ssid });
		boolean found = cursor.moveToFirst();
		if (found) {
			StoneInfo.setRouterUser(cursor.getString(0));
			StoneInfo.setRouterPswd(cursor.getString(1));
		}
		cursor.close();
		return found;
	}
}
