/*
 * No-button handler for the delete-all confirmation dialog; it only dismisses the dialog, so no
 * files are deleted.
 */
package com.vx.ui.more;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RecordsActivity owner;
    final Dialog dialog;

    DismissDialogListener(RecordsActivity owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
