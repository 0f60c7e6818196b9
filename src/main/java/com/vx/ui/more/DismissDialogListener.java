package com.vx.ui.more;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RecordsActivity owner;
    final Dialog dialog;

    DismissDialogListener(RecordsActivity recordsactivity1, Dialog dialog1)
    {
        owner = recordsactivity1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }
}
