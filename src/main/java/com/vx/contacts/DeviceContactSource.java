/*
 * Reads contacts straight from the device's contacts provider and shares them through one static
 * instance. loadContacts returns, for the "Native" section only, the contacts that have a display
 * name and at least one phone number, with the number left empty. lookupPhoneNumber then queries
 * the phone rows of a single contact id and returns one number. The remaining interface methods do
 * nothing, and loadStatuses returns null.
 */
package com.vx.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceContactSource implements ContactSource {
    /**
     * The only instance; the private constructor below prevents others, so callers go through
     * getInstance.
     */
    static ContactSource instance = new DeviceContactSource();
    private static String[] phoneIds;
    private static String[] phoneNumbers;

    private DeviceContactSource() {
    }

    @Override
    public void reset() {
        // no op
    }

    @Override
    public void release() {
        // no op
    }

    @Override
    public ArrayList<ContactInfo> loadContacts(Context ctx, String sectionId) {
        ArrayList<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
        // sectionId must be non-null, since equalsIgnoreCase is called on it outside the try
        // block. Any name other than "Native", in any letter case, returns the empty list.
        boolean native_section = sectionId.equalsIgnoreCase("Native");
        try {
            if (native_section) {
                ContentResolver cr = ctx.getContentResolver();
                // A null projection returns every column. Rows are sorted by display name using
                // the device locale's collation, so the list keeps that order.
                Cursor cursor = cr.query(Contacts.CONTENT_URI, null, null, null,
                        Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex(Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
                        // HAS_PHONE_NUMBER is read as a string and parsed; any value above zero
                        // means the contact has at least one number. A parse failure is absorbed
                        // by the catch below and returns the contacts gathered so far.
                        if (Integer.parseInt(cursor.getString(
                                cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)))
                                > 0) {
                            if (name != null) {
                                ContactInfo contactInfo = new ContactInfo();
                                // Concatenating with "" turns a null id into the text "null"; the
                                // name is checked for null just above.
                                contactInfo.setContactId("" + id);
                                contactInfo.setName("" + name);
                                // The number is not read here; lookupPhoneNumber returns one for a
                                // given contact id.
                                contactInfo.setNumber("");
                                contactInfo.setPhoto(null);
                                contactInfos.add(contactInfo);

                            }

                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        return contactInfos;
    }

    @Override
    public void refresh() {
        // no op
    }

    public static ContactSource getInstance() {
        return instance;
    }

    @Override
    public ArrayList<HashMap<String, String>> loadStatuses(Context context, String sectionKey) {
        // Device contacts have no status rows here, so callers must handle a null result.
        return null;
    }

    /**
     * Returns an empty string when the contact has no phone rows or the query returns null.
     */
    public String lookupPhoneNumber(Context context, String contactId){
        String defaultNumber = "";

        ContentResolver cr = context.getContentResolver();
        // The id is passed as a bound selection argument rather than concatenated into the
        // selection text.
        Cursor pCur = cr.query(Phone.CONTENT_URI,  null, Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);



        if(pCur != null && pCur.getCount() > 1){
            // Prepare for multiple numbers
            phoneNumbers = new String[pCur.getCount()];
            phoneIds = new String[pCur.getCount()];
        }

        if(pCur != null){
            while (pCur.moveToNext()) {
                // Loop may go over multiple numbers; the last one is kept
                defaultNumber  = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        }

        if(pCur != null){
            pCur.close();
        }

        return defaultNumber;
    }
}
