/*
 * Handles the confirm button of a delete dialog: it dismisses the dialog, deletes rows from the
 * activity's call log database according to the filter, and then refreshes the list with that same
 * filter.
 */
package com.vx.ui.recents;

import android.app.Dialog;
import android.view.View;

class DeleteDialogClickListener implements View.OnClickListener {

    final RecentsActivity activity;
    final Dialog dialog;
    final String filter;
    final String number;

    DeleteDialogClickListener(RecentsActivity activity, Dialog dialog, String filter, String number) {
        this.activity = activity;
        this.dialog = dialog;
        this.filter = filter;
        this.number = number;
    }


    public void onClick(View v) {
        dialog.dismiss();
        activity.callLogDb.open();
        // "Single" deletes only the rows for the stored number, "All" clears the whole log, and
        // any other filter value deletes missed calls. Each branch closes the database it opened
        // above before the list is refreshed.
        if (filter.equals("Single")) {
            activity.callLogDb.deleteCall(number);
            activity.callLogDb.close();
        } else if (filter.equals("All")) {
            activity.callLogDb.deleteAll();
            activity.callLogDb.close();
        } else {
            activity.callLogDb.deleteMissedCalls();
            activity.callLogDb.close();
        }
        activity.refreshList(filter);
    }
}
