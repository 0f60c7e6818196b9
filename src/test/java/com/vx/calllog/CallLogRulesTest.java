/*
 * Fills the call log table with seven rows, then checks how CallLogQuery groups them. In the
 * merged list, adjacent rows with the same number and type become one entry with a count, newest
 * first. Filtering by type keeps that merging, while a per-number query lists every row on its
 * own.
 */
package com.vx.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.content.Context;

import com.vx.db.CallLogDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CallLogRulesTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** Writes a row as Home does when a call ends. */
    private void log(CallLogDatabase db, String number, long time, String type) {
        ContentValues values = new ContentValues();
        values.put("table_row_number", number);
        // The time is stored as text. The rows go in at times 1000 to 7000, and the expected
        // orders follow those times.
        values.put("table_row_time", "" + time);
        values.put("table_row_duration", "00:05");
        values.put("table_row_type", type);
        values.put("table_row_user_id", number);
        db.insert("database_table_callLogs", values);
    }

    private static String describe(ArrayList<CallLogEntry> entries) {
        StringBuilder sb = new StringBuilder();
        for (CallLogEntry e : entries) {
            // Renders each entry as number/typexcount, for example "100/2x2". The trailing space
            // is trimmed afterwards.
            sb.append(e.getNumber()).append('/').append(e.getCallType()).append('x').append(e.getCallCount()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void runsOfOneNumberAndTypeAreCountedNewestFirst() {
        CallLogDatabase db = new CallLogDatabase(context);
        db.open();
        log(db, "100", 1000, "2");
        log(db, "200", 2000, "2");
        log(db, "100", 3000, "3");
        log(db, "100", 4000, "3");
        log(db, "100", 5000, "2");
        log(db, "100", 6000, "2");
        log(db, "300", 7000, "5");
        // The writes are finished and the handle is closed before the queries run.
        db.close();

        // Newest first: 300 at 7000 stands alone, 100/2 at 6000 and 5000 merge into x2, and 100/3
        // at 4000 and 3000 merge into x2. Then come 200 at 2000 and 100/2 at 1000, which the 200
        // row keeps apart from the later 100/2 rows.
        assertEquals("300/5x1 100/2x2 100/3x2 200/2x1 100/2x1", describe(CallLogQuery.query(context, "All")));
        // Only the type 3 rows pass the MISSED filter, and because they are adjacent they form one
        // entry of 2.
        assertEquals("100/3x2", describe(CallLogQuery.query(context, CallLogQuery.MISSED)));
        // Each of the five rows for 100 comes back as its own entry with count 1, newest first.
        assertEquals("100/2x1 100/2x1 100/3x1 100/3x1 100/2x1", describe(CallLogQuery.queryNumber(context, "100")));
        assertFalse(CallLogQuery.query(context, "All").get(0).isContactFound());
    }
}
