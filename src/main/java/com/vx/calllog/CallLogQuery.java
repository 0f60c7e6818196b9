package com.vx.calllog;

import android.content.Context;
import android.database.Cursor;

import com.vx.db.CallLogDatabase;
import com.vx.ui.recents.RecentsWebcdr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Turns call-log rows into Recents entries, newest first. For the list, a run of calls with one
 * number and one type becomes one entry with its count; the name comes from the phone's contacts.
 */
public class CallLogQuery {
	/** The filter that keeps only missed calls; any other filter keeps all. */
	public static final String MISSED = "Missed";

	public static ArrayList<CallLogEntry> query(Context context, String filter) {
		CallLogDatabase db = new CallLogDatabase(context);
		db.open();
		try {
			// The cursor is closed inside toEntries, and the database is closed in finally, so it
			// closes even when building the list throws.
			return toEntries(context, db.getCalls(MISSED.equals(filter)), true);
		} finally {
			db.close();
		}
	}

	/** Every call with the number, one entry each. */
	public static ArrayList<CallLogEntry> queryNumber(Context context, String number) {
		CallLogDatabase db = new CallLogDatabase(context);
		db.open();
		try {
			return toEntries(context, db.getCalls(number), false);
		} finally {
			db.close();
		}
	}

	private static ArrayList<CallLogEntry> toEntries(Context context, Cursor c, boolean grouped) {
		ArrayList<CallLogEntry> entries = new ArrayList<CallLogEntry>();
		// Each call makes its own formatter, because SimpleDateFormat keeps state between format
		// calls. Locale.US keeps the digits Western, day-month-year then 24-hour time.
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
		int numberColumn = c.getColumnIndex("table_row_number");
		int typeColumn = c.getColumnIndex("table_row_type");
		while (c.moveToNext()) {
			String number = c.getString(numberColumn);
			String type = c.getString(typeColumn);
			int count = 1;
			// Time is stored as text, so a value that is not a number throws here. The date and
			// duration come from the first row of a run, which is the newest because the cursor is
			// sorted newest first.
			CharSequence date = format.format(new Date(Long.parseLong(c.getString(c.getColumnIndex("table_row_time")))));
			CharSequence duration = c.getString(c.getColumnIndex("table_row_duration"));
			// Takes the following rows while both number and type match. On the first row that
			// differs, it steps back so the outer moveToNext lands on that row again. Example:
			// A/3, A/3, B/2, A/3 gives A×2, B×1, A×1, because runs that are not next to each other
			// are not merged.
			while (grouped && c.moveToNext()) {
				if (!number.equals(c.getString(numberColumn)) || !type.equals(c.getString(typeColumn))) {
					c.moveToPrevious();
					break;
				}
				count++;
			}
			String name = RecentsWebcdr.lookupContactName(number, context);
			// An empty name, or one equal to the number, counts as no contact.
			boolean found = name.length() > 0 && !name.equals(number);
			entries.add(new CallLogEntry(number, found ? name : number, type, count, date, duration, null, found));
		}
		// The cursor is closed here, not by the caller.
		c.close();
		return entries;
	}
}
