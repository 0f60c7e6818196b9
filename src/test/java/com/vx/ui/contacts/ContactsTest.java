/*
 * Checks the Contacts tab against the in-memory address book: which contacts are listed, a call
 * started from a row, and the status sync that sends numbers to the server and stores the answers.
 * Sync results are read from ContactDatabase's cached numbers and, through statuses, directly from
 * the contact_statuses table in the app's vx.db. The refusal test first logs in with a wrong
 * password and then stops web. Both times it checks that nothing is cached and that the phone's
 * contacts are still listed.
 */
package com.vx.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.ListView;

import com.jazagold.app.R;
import com.vx.db.ContactDatabase;
import com.vx.ui.recents.RecentsTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ContactsTest extends RecentsTestCase {

    /**
     * Opens vx.db read-only and returns the data column of every contact_statuses row, sorted as
     * text. The cursor and database are closed before the list is returned.
     */
    static List<String> statuses(android.content.Context context) {
        List<String> data = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("vx.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT data FROM contact_statuses ORDER BY data", null);
        while (c.moveToNext()) {
            data.add(c.getString(0));
        }
        c.close();
        db.close();
        return data;
    }

    @Test
    public void showsContactsWithNumbersSortedCallsOneAndSyncsTheirStatuses() throws Exception {
        AddressBookProvider.install();
        ContentResolver resolver = app.getContentResolver();
        AddressBookProvider.add(resolver, "Zed", "0044 20 7946 0000");
        AddressBookProvider.add(resolver, "ann", "+1 (555) 010-2");
        // This contact has no number and is expected to be left out of the list. The four-digit
        // contact below is listed even though its number is never sent.
        AddressBookProvider.add(resolver, "Bob");
        AddressBookProvider.add(resolver, "Carl", "5550103");
        AddressBookProvider.add(resolver, "Al", "12-34");
        AddressBookProvider.add(resolver, "Dee", "555-0102");
        login();
        ContactsActivity contacts = tab("tab3", ContactsActivity.class);
        ListView list = contacts.findViewById(R.id.contacts_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(text(row(list, i), R.id.contact_name_textview));
        }
        assertEquals(Arrays.asList("Al", "ann", "Carl", "Dee", "Zed"), names);

        called();
        // Row 2 of the sorted list is the third name, whose number is expected as the dialed one.
        list.performItemClick(row(list, 2), 2, 2);
        assertEquals("5550103", called());

        // Numbers are sent without separators, "+" or a leading "00"; shorter than 6 digits are not.
        waitFor(() -> new ContactDatabase(app).getCachedNumbers().size() == 4);
        List<String> sent = new ContactDatabase(app).getCachedNumbers();
        Collections.sort(sent);
        // For example, "0044 20 7946 0000" loses its spaces and the leading 00, and "+1 (555)
        // 010-2" loses the plus, brackets, spaces and dash.
        assertEquals(Arrays.asList("15550102", "442079460000", "5550102", "5550103"), sent);
        // Only two of the four sent numbers have a status row afterwards.
        assertEquals(Arrays.asList("5550102", "5550103"), statuses(app));
    }

    /** Opens the Contacts tab and lets its status sync, queued on AsyncTask's serial executor, end. */
    private ListView openContacts() throws Exception {
        ListView list = tab("tab3", ContactsActivity.class).findViewById(R.id.contacts_listview);
        CountDownLatch synced = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order. The countdown therefore runs only
        // after the earlier sync task has finished, and idle then lets its results reach the list.
        AsyncTask.SERIAL_EXECUTOR.execute(synced::countDown);
        // The ten-second bound makes a stuck sync fail the test instead of hanging it.
        assertTrue(synced.await(10, TimeUnit.SECONDS));
        idle(100);
        return list;
    }

    @Test
    public void statusSyncRefusedOrUnreachableCachesNothingAndShowsThePhonesContacts() throws Exception {
        AddressBookProvider.install();
        AddressBookProvider.add(app.getContentResolver(), "Ann", "5550102");
        // The server answers the wrong password with its error.
        loginFromStart(USER, "wrong");
        ListView list = openContacts();
        // The number is not cached, so the next sync sends it again.
        assertEquals(Collections.emptyList(), new ContactDatabase(app).getCachedNumbers());
        assertEquals(Collections.emptyList(), statuses(app));
        assertEquals("Ann", text(row(list, 0), R.id.contact_name_textview));

        // With web stopped the sync cannot get an answer. A contact added first must still be
        // listed, after the existing one.
        web.stop();
        AddressBookProvider.add(app.getContentResolver(), "Bob", "5550103");
        list = openContacts();
        assertEquals(Collections.emptyList(), new ContactDatabase(app).getCachedNumbers());
        assertEquals(Collections.emptyList(), statuses(app));
        assertEquals("Bob", text(row(list, 1), R.id.contact_name_textview));
    }
}
