/*
 * Reads and writes account rows by id in the accounts table, through a SQLiteOpenHelper subclass
 * that CallLogDatabase and ContactDatabase also construct. open must run before getAccount or
 * saveAccount, because both use the db field it sets; close closes the helper. OpenHelper creates
 * all four tables together when the database file is first made.
 */
package com.vx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vx.model.AccountInfo;

/**
 * The stored SIP account. OpenHelper creates the app's one database, which CallLogDatabase and
 * ContactDatabase share.
 */
public class DatabaseHelper {
	static final String TABLE_ACCOUNTS = "accounts";
	private final OpenHelper helper;
	private SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		helper = new OpenHelper(context);
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	/** The account stored under the id, or null. */
	public AccountInfo getAccount(int id) {
		// The column order here fixes the indexes read below: 0 user name, 1 password, 2 domain, 3
		// subscriber id, matching the AccountInfo constructor's order.
		Cursor c = db.query(TABLE_ACCOUNTS, new String[]{"username", "password", "domain", "subscriber_id"},
				"_id = ?", new String[]{String.valueOf(id)}, null, null, null);
		try {
			return c.moveToFirst() ? new AccountInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) : null;
		} finally {
			c.close();
		}
	}

	/** Stores the account under the id, replacing the one stored there. */
	public void saveAccount(int id, AccountInfo account) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("username", account.getUserName());
		values.put("password", account.getPassword());
		values.put("domain", account.getDomain());
		values.put("subscriber_id", account.getSubscriberId());
		// _id is the primary key, so REPLACE removes any row with the same id before inserting;
		// LoginActivity passes id 1, which leaves a single account row.
		db.insertWithOnConflict(TABLE_ACCOUNTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	static class OpenHelper extends SQLiteOpenHelper {
		OpenHelper(Context context) {
			// Every wrapper names the same file and version, so they all reach one database; the
			// application context keeps the helper from holding on to an activity.
			super(context.getApplicationContext(), "vx.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the file does not exist yet. table_row_time is TEXT holding
			// milliseconds, which CallLogDatabase casts to INTEGER when it sorts.
			db.execSQL("CREATE TABLE " + TABLE_ACCOUNTS + " (_id INTEGER PRIMARY KEY, username TEXT, password TEXT,"
					+ " domain TEXT, subscriber_id TEXT)");
			db.execSQL("CREATE TABLE " + CallLogDatabase.TABLE_CALL_LOGS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " table_row_number TEXT, table_row_time TEXT, table_row_duration TEXT, table_row_type TEXT,"
					+ " table_row_user_id TEXT)");
			db.execSQL("CREATE TABLE " + ContactDatabase.TABLE_NUMBERS + " (number TEXT PRIMARY KEY, ignored INTEGER DEFAULT 0)");
			db.execSQL("CREATE TABLE " + ContactDatabase.TABLE_STATUSES + " (data TEXT PRIMARY KEY, hash TEXT, extra TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
