/*
 * Long-press handler that shows a selection dialog for one recents row. The number comes from the
 * row's own number TextView, and the contact-found flag comes from callItems at the same position.
 * A known contact gets only "Delete This Call"; an unknown one also gets "Add to Contacts". The
 * chosen index goes to DeleteOrAddDialogListener.
 */
package com.vx.ui.recents;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jazagold.app.R;

class RecentsItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final RecentsActivity.FetchCallLogTask owner;

    RecentsItemLongClickListener(RecentsActivity.FetchCallLogTask owner) {
        this.owner = owner;
    }


    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String number = ((TextView) view.findViewById(R.id.recents_number_tv)).getText().toString();
        boolean nameFound = owner.outer.callItems.get(position).isContactFound();
        Log.i(owner.outer.logTag, "name_found" + nameFound);
        CharSequence[] deleteOrAddItems = {"Delete This Call", "Add to Contacts"};
        CharSequence[] deleteItems = {"Delete This Call"};
        CharSequence[] items = nameFound ? deleteItems : deleteOrAddItems;
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer);
        builder.setTitle("Make your selection");
        builder.setItems(items, new DeleteOrAddDialogListener(this, number));
        AlertDialog nameNumberDialog = builder.create();
        nameNumberDialog.show();
        // Returning true consumes the long press, so the list does not also fire an item click for
        // it.
        return true;
    }
}
