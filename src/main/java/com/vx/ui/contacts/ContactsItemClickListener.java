/*
 * Hands the tapped list position to ContactsActivity.callContact, but ignores taps while CallState
 * marks a call in progress, so no second call starts.
 */
package com.vx.ui.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.vx.utils.CallState;

class ContactsItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsActivity activity;

    ContactsItemClickListener(ContactsActivity activity) {
        this.activity = activity;
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!CallState.isCallInProgress) activity.callContact(position);
    }
}
