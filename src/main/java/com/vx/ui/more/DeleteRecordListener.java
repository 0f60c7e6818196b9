/*
 * Confirm handler for deleting one recording: it deletes the file at the stored path, removes the
 * matching entry from the activity's list by its saved position, refreshes the adapter and shows
 * the remove-all button only while entries remain.
 */
package com.vx.ui.more;

import android.app.Dialog;
import android.view.View;

import java.io.File;

class DeleteRecordListener implements View.OnClickListener {
    final RecordLongClickListener parent;
    final Dialog dialog;
    final String path;
    final int position;


    DeleteRecordListener(RecordLongClickListener parent, Dialog dialog, String path, int position)
    {
        this.parent = parent;
        this.dialog = dialog;
        this.path = path;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        File file = new File(path);
        // If the file is already gone, the list is left unchanged.
        if (file != null && file.exists()) {
            file.delete();

            // Uses the index captured at long-press time, so the list must not have changed since
            // the dialog opened.
            parent.owner.records.remove(position);
            parent.owner.recordAdapter
                    .notifyDataSetChanged();
            if (parent.owner.records != null
                    && parent.owner.records.size() <= 0) {
                parent.owner.removeButton.setVisibility(View.INVISIBLE);
            } else {
                parent.owner.removeButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
