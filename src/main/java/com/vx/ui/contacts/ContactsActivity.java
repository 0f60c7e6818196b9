package com.vx.ui.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.jazagold.app.R;
import com.vx.contacts.ContactInfo;
import com.vx.contacts.DeviceContactSource;
import com.vx.contacts.ServerContactSource;
import com.vx.ui.more.ContactAdapter;
import com.vx.ui.recents.RecentsWebcdr;

import java.util.ArrayList;

/**
 * Tab 3: the phone's contacts that have a number, by name. A tap calls the contact's number.
 * Opening it also sends the phone's numbers to the contact-status API and caches the answer.
 */
public class ContactsActivity extends Activity {
	/** The address-book section of the contact sources. */
	static final String SECTION = "Native";
	ArrayList<ContactInfo> contacts;
	ListView contactsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts);
		// Loaded on the main thread each time the tab is created.
		contacts = DeviceContactSource.getInstance().loadContacts(this, SECTION);
		contactsList = (ListView) findViewById(R.id.contacts_listview);
		contactsList.setAdapter(new ContactAdapter(this, contacts));
		// Shown instead of the list when there are no contacts.
		contactsList.setEmptyView(findViewById(R.id.nocontacts_tv));
		contactsList.setOnItemClickListener(new ContactsItemClickListener(this));
		// Started after the list is set up.
		ServerContactSource.getInstance().loadStatuses(this, SECTION);
	}

	/** Calls the number stored for the contact at this position. */
	void callContact(int position) {
		// position indexes the same list the adapter shows.
		String contactId = contacts.get(position).getContactId();
		// The cast requires getInstance to return a DeviceContactSource, or it throws
		// ClassCastException.
		RecentsWebcdr.makeCall(this, ((DeviceContactSource) DeviceContactSource.getInstance()).lookupPhoneNumber(this, contactId));
	}
}
