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

    RecordLongClickListener(RecordsActivity recordsactivity1) {
        owner = recordsactivity1;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        final String filePath =
                (owner.records.get(i)).get("songPath");


        try {
            Dialog dialog1 = new Dialog(owner);

            // setting custom layout to dialog
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.dialog);
            dialog1.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            TextView msg = (TextView) dialog1
                    .findViewById(R.id.tv_alert_title);
            Button okay = (Button) dialog1.findViewById(R.id.btn_alert_ok);
            Button canncel = (Button) dialog1
                    .findViewById(R.id.btn_alert_cancel);
            msg.setText("Are you sure want to delete this file?");

            okay.setOnClickListener(new DeleteRecordListener(this, dialog1, filePath,i));

            canncel.setOnClickListener(new CancelDialogListener(this, dialog1));

            if (dialog1 != null) {
                dialog1.show();
            }
        } catch (Exception exception) {

        }

        return true;
    }
}
