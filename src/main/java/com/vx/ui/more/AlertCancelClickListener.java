/*
 * Dismisses the dialog stored in the owning MoreActivity on a click, then clears that stored
 * field.
 */
package com.vx.ui.more;

import android.view.View;

/**
 * Closes the More list's message dialog.
 */
class AlertCancelClickListener implements View.OnClickListener {
    final MoreActivity owner;

    AlertCancelClickListener(MoreActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Requires owner.dialog to hold a dialog when clicked.
        owner.dialog.dismiss();
        owner.dialog = null;
    }
}
