/*
 * Click listener whose only action is to dismiss the dialog it was constructed with.
 */
package com.vx.ui.recents;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final RecentsActivity activity;
    final Dialog dialog;

    DialogDismissListener(RecentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public void onClick(View v) {
        dialog.dismiss();
    }
}
