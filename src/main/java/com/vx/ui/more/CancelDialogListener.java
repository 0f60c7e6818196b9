/*
 * Cancel-button handler for the single-record delete confirmation built by the long-click
 * listener: it only dismisses the dialog, so the file and the list stay as they are.
 */
package com.vx.ui.more;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final RecordLongClickListener parent;
    final Dialog dialog;

    CancelDialogListener(RecordLongClickListener parent, Dialog dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }
}
