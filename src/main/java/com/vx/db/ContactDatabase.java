/*
 * Wraps two tables of the shared database that DatabaseHelper.OpenHelper creates: number rows
 * keyed by the number itself, and status rows keyed by their data string. Each method gets the
 * writable database from its own helper when it runs, so no open call is needed first.
 */
package com.vx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The contact sync's cache: the phone numbers already sent to the contact-status API (some marked
 * to ignore) and the statuses it answered, each with its hash.
 */
public class ContactDatabase {
	static final String TABLE_NUMBERS = "contact_numbers";
	static final String TABLE_STATUSES = "contact_statuses";
	private final DatabaseHelper.OpenHelper helper;

	public ContactDatabase(Context context) {
		helper = new DatabaseHelper.OpenHelper(context);
	}

	public ArrayList<String> getCachedNumbers() {
		return numbers(null, null);
	}

	/**
	 * Only rows whose ignored column is 1 come back; the column defaults to 0 and addNumber never
	 * sets it, so a number added here is not listed until that column changes.
	 */
	public ArrayList<String> getIgnoredNumbers() {
		return numbers("ignored = ?", new String[]{"1"});
	}

	public void addNumber(String number) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		// The number is the primary key, so a repeated insert is dropped and the ignored flag
		// already on that row stays as it was.
		helper.getWritableDatabase().insertWithOnConflict(TABLE_NUMBERS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void saveNumberStatus(String data, String hash, String extra) {
		ContentValues values = new ContentValues();
		values.put("data", data);
		values.put("hash", hash);
		values.put("extra", extra);
		// Keyed on data: a second status for the same data replaces the whole row, hash and extra
		// included.
		helper.getWritableDatabase().insertWithOnConflict(TABLE_STATUSES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	private ArrayList<String> numbers(String selection, String[] args) {
		ArrayList<String> result = new ArrayList<String>();
		Cursor c = helper.getWritableDatabase().query(TABLE_NUMBERS, new String[]{"number"}, selection, args, null, null, null);
		while (c.moveToNext()) {
			result.add(c.getString(0));
		}
		c.close();
		return result;
	}
}
