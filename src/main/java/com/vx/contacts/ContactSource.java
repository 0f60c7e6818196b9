/*
 * Contract for supplying a contact list by section name: contacts or status rows for a section,
 * plus hooks to refresh, reset and release the source.
 */
package com.vx.contacts;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/*
*    This interface provides methods for loading contacts
*-----------------------------------------------------------------*/

public interface ContactSource {
    ArrayList<ContactInfo> loadContacts(Context ctx, String section);
    void refresh();
    void reset();
    void release();

    ArrayList<HashMap<String, String>> loadStatuses(Context context, String sectionKey);
}
