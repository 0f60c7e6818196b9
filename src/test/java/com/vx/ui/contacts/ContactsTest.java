package com.vx.ui.contacts;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.jazagold.app.R;
import com.vx.db.ContactDatabase;
import com.vx.ui.recents.RecentsTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContactsTest extends RecentsTestCase {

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
        list.performItemClick(row(list, 2), 2, 2);
        assertEquals("5550103", called());

        // Numbers are sent without separators, "+" or a leading "00"; shorter than 6 digits are not.
        waitFor(() -> statuses(app).size() == 2);
        List<String> sent = new ContactDatabase(app).getCachedNumbers();
        Collections.sort(sent);
        assertEquals(Arrays.asList("15550102", "442079460000", "5550102", "5550103"), sent);
        assertEquals(Arrays.asList("5550102", "5550103"), statuses(app));
    }
}
