/*
 * On a click, closes the owner's stored dialog and then sets that field to null.
 */
package com.vx.ui.more;

import android.view.View;

/**
 * Closes the More list's message dialog.
 */
class AlertOkClickListener implements View.OnClickListener {
    final MoreActivity owner;

    AlertOkClickListener(MoreActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs only while owner.dialog is non-null.
        owner.dialog.dismiss();
        owner.dialog = null;
    }
}
