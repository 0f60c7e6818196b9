/*
 * Long-press handler for the recordings list: it reads the pressed entry's "songPath" and shows a
 * confirmation dialog. The OK button deletes that file and entry through DeleteRecordListener, and
 * the cancel button only closes the dialog.
 */
package com.vx.ui.more;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.jazagold.app.R;

class RecordLongClickListener implements AdapterView.OnItemLongClickListener {
    final RecordsActivity owner;

    RecordLongClickListener(RecordsActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Path and position are captured now and passed to the delete handler, so they reflect the
        // list as it stands at this press.
        final String filePath =
                (owner.records.get(position)).get("songPath");


        try {
            Dialog dialog = new Dialog(owner);

            // setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            TextView msg = (TextView) dialog
                    .findViewById(R.id.tv_alert_title);
            Button okay = (Button) dialog.findViewById(R.id.btn_alert_ok);
            Button cancel = (Button) dialog
                    .findViewById(R.id.btn_alert_cancel);
            msg.setText("Are you sure want to delete this file?");

            okay.setOnClickListener(new DeleteRecordListener(this, dialog, filePath, position));

            cancel.setOnClickListener(new CancelDialogListener(this, dialog));

            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception exception) {

        }

        // Returning true marks the long press as handled, so the list does not also deliver a
        // normal item click for it.
        return true;
    }
}
