/*
 * Confirm handler for the delete-all dialog: it dismisses the dialog, deletes the entries of the
 * records folder on external storage, then empties the activity's record list, hides its remove
 * button and refreshes the adapter so the screen shows no records.
 */
package com.vx.ui.more;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import java.io.File;

class DeleteAllListener implements View.OnClickListener {
    final RecordsActivity owner;
    final Dialog dialog;

    DeleteAllListener(RecordsActivity owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        final File dir = new File(Environment.getExternalStorageDirectory()+"/MoSIPC5 Auto/records/");
        // If the folder is missing, neither the list nor the screen changes.
        if (dir.isDirectory() == true) {
            String[] files = dir.list();
            for (int i = 0; i < files.length; i++) {
                File f = new File(dir, files[i]);
                f.delete();
            }
            owner.records.clear();
            owner.removeButton.setVisibility(View.INVISIBLE);
            owner.recordAdapter.notifyDataSetChanged();

        }
    }
}
