/*
 * An in-memory ContactsContract provider. install registers it under the contacts authority, and
 * add writes a raw contact followed by its name and phone data rows through an ordinary
 * ContentResolver. insert stores names in a list indexed by raw contact id minus one and stores
 * phones as id/number pairs. query answers the Contacts, Phone and phone_lookup URIs from those
 * two lists with MatrixCursors. Raw contact ids also serve as contact ids, and a raw contact must
 * be inserted before its name row. delete, update and getType do nothing.
 */
package com.vx.ui.contacts;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's address book for tests: Robolectric 4.18.1 has no contacts provider. Contacts are
 * written as an app writes them (a raw contact, then its name and phone data rows) and read through
 * Contacts (sorted by name when asked), Phone (by contact id) and PhoneLookup (by exact number).
 */
public class AddressBookProvider extends ContentProvider {
    /**
     * Position i holds the display name of contact id i + 1. The slot stays null until that
     * contact's name row is inserted.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Each entry is {contact id as a string, number}, kept in insert order. One contact can have
     * several entries.
     */
    private final List<String[]> phones = new ArrayList<>();

    public static void install() {
        // Robolectric creates the provider and routes resolver calls for the contacts authority to
        // this instance.
        Robolectric.setupContentProvider(AddressBookProvider.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with its numbers; returns its id. */
    public static long add(ContentResolver resolver, String name, String... numbers) {
        // The raw contact insert returns a URI ending in the new id. That id is parsed and written
        // as RAW_CONTACT_ID on each data row.
        long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        insertData(resolver, id, StructuredName.CONTENT_ITEM_TYPE, name);
        // A contact given no numbers gets only a name row, so Contacts reports HAS_PHONE_NUMBER
        // "0" for it.
        for (String number : numbers) {
            insertData(resolver, id, Phone.CONTENT_ITEM_TYPE, number);
        }
        return id;
    }

    private static void insertData(ContentResolver resolver, long id, String type, String value) {
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, id);
        values.put(Data.MIMETYPE, type);
        values.put(Data.DATA1, value);
        resolver.insert(Data.CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (uri.equals(RawContacts.CONTENT_URI)) {
            // The null slot reserves the next id, and the returned id is the new list size: the
            // first contact gets 1, the second 2.
            names.add(null);
            return ContentUris.withAppendedId(uri, names.size());
        }
        // A data row finds its slot at id minus one. A name row for an id that was never inserted
        // makes names.set throw.
        int index = values.getAsInteger(Data.RAW_CONTACT_ID) - 1;
        if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(Data.MIMETYPE))) {
            names.set(index, values.getAsString(Data.DATA1));
        } else {
            // The id is stored as a string so it can be compared directly with selection
            // arguments, which are strings.
            phones.add(new String[]{String.valueOf(index + 1), values.getAsString(Data.DATA1)});
        }
        // The data URI itself is returned, with no row id appended.
        return uri;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (uri.equals(Contacts.CONTENT_URI)) {
            List<Object[]> rows = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                // HAS_PHONE_NUMBER is the text "1" or "0", found by scanning the phones for the
                // contact's id.
                rows.add(new Object[]{i + 1, names.get(i), hasPhone(String.valueOf(i + 1)) ? "1" : "0"});
            }
            // Sorting happens only when the sort order begins with DISPLAY_NAME, and it ignores
            // case; for example "ann" sorts between "Al" and "Carl". Otherwise the rows stay in id
            // order.
            if (sortOrder != null && sortOrder.startsWith(Contacts.DISPLAY_NAME)) {
                rows.sort((a, b) -> ((String) a[1]).compareToIgnoreCase((String) b[1]));
            }
            return cursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER}, rows);
        }
        if (uri.equals(Phone.CONTENT_URI)) {
            List<Object[]> rows = new ArrayList<>();
            for (String[] phone : phones) {
                // With any selection, only args[0] is compared, against the contact id, and the
                // selection text itself is ignored. With no selection, every number is returned.
                if (selection == null || phone[0].equals(args[0])) {
                    rows.add(new Object[]{phone[0], phone[1]});
                }
            }
            return cursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER}, rows);
        }
        // A PhoneLookup URI has two path segments, phone_lookup and the number. The number must
        // equal the stored string exactly, separators included.
        if (path.size() == 2 && path.get(0).equals("phone_lookup")) {
            // With no projection given, the cursor has the id and display name columns.
            String[] columns = (projection != null) ? projection : new String[]{Contacts._ID, Contacts.DISPLAY_NAME};
            List<Object[]> rows = new ArrayList<>();
            for (String[] phone : phones) {
                if (phone[1].equals(path.get(1))) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // Each requested column other than _ID receives the contact's name.
                        row[i] = columns[i].equals(Contacts._ID) ? phone[0] : names.get(Integer.parseInt(phone[0]) - 1);
                    }
                    rows.add(row);
                }
            }
            return cursor(columns, rows);
        }
        // Any other URI gives a null cursor.
        return null;
    }

    private boolean hasPhone(String id) {
        for (String[] phone : phones) {
            if (phone[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Cursor cursor(String[] columns, List<Object[]> rows) {
        // Each row's values are added in the order of the given columns.
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            cursor.addRow(Arrays.asList(row));
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
