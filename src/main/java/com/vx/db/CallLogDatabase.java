package com.vx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's call log: one row per call with its number, start time (ms), formatted duration and
 * type (1 answered, 2 outgoing, 3 missed, 5 declined).
 */
public class CallLogDatabase {
	static final String TABLE_CALL_LOGS = "database_table_callLogs";
	/**
	 * The missed-call type value, also used by CallLogEntry.
	 */
	public static final String MISSED = "3";
	private final DatabaseHelper.OpenHelper helper;
	/**
	 * Set by open(); every query and delete needs open() first.
	 */
	private SQLiteDatabase db;

	public CallLogDatabase(Context context) {
		helper = new DatabaseHelper.OpenHelper(context);
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		// Any cursor from getCalls has to be read before this.
		helper.close();
	}

	public long insert(String table, ContentValues values) {
		return db.insert(table, null, values);
	}

	/** All calls, or only missed ones, newest first. */
	public Cursor getCalls(boolean missedOnly) {
		// Time is a text column, so it is cast to sort by number. As text, "999" would sort above
		// "1000". _id breaks ties, putting the later insert first.
		return db.query(TABLE_CALL_LOGS, null, missedOnly ? "table_row_type = ?" : null,
				missedOnly ? new String[]{MISSED} : null, null, null, "CAST(table_row_time AS INTEGER) DESC, _id DESC");
	}

	/** The calls with one number, newest first. */
	public Cursor getCalls(String number) {
		return db.query(TABLE_CALL_LOGS, null, "table_row_number = ?", new String[]{number},
				null, null, "CAST(table_row_time AS INTEGER) DESC, _id DESC");
	}

	public void deleteCall(String number) {
		db.delete(TABLE_CALL_LOGS, "table_row_number = ?", new String[]{number});
	}

	public void deleteAll() {
		db.delete(TABLE_CALL_LOGS, null, null);
	}

	public void deleteMissedCalls() {
		db.delete(TABLE_CALL_LOGS, "table_row_type = ?", new String[]{MISSED});
	}
}
