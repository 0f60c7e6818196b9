/*
 * Acts on the option picked from the long-press menu that RecentsItemLongClickListener builds.
 * Index 0 deletes that number's calls from the log and reloads the list under the current Home
 * filter. Index 1 opens the system contact editor with the number already filled in.
 */
package com.vx.ui.recents;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;

import com.vx.ui.Home;

class DeleteOrAddDialogListener implements android.content.DialogInterface.OnClickListener {

    final RecentsItemLongClickListener parent;
    final String number;

    DeleteOrAddDialogListener(RecentsItemLongClickListener parent, String number) {
        this.parent = parent;
        this.number = number;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Indexes follow the item order in both menus, so the one-item "Delete This Call" menu
        // still maps to 0. Any other index does nothing.
        switch (which) {
            case 0:
                parent.owner.outer.callLogDb.open();
                parent.owner.outer.callLogDb.deleteCall(number);
                parent.owner.outer.callLogDb.close();
                parent.owner.outer.refreshList(Home.recentsFilter);
                break;
            case 1:
                Intent contactAddIntent = new Intent(Intent.ACTION_INSERT);
                contactAddIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                contactAddIntent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
                // RecentsActivity.onActivityResult refreshes the list on this request code.
                parent.owner.outer.startActivityForResult(contactAddIntent, RecentsWebcdr.ADD_CONTACT_REQUEST_CODE);
                break;
        }
    }
}
