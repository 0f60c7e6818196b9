/*
 * Keeps the in-call activity and, on a long click, empties its DTMF field by setting its text to
 * an empty string.
 */
package com.vx.ui.incall;

import android.view.View;

/**
 * Clears the DTMF input on long click.
 */
class ClearInputLongClickListener implements  View.OnLongClickListener {

    final InCallCardActivity activity;

    ClearInputLongClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.dtmfInput.setText("");
        // Returning false leaves the long click unconsumed, so the view's default long-click
        // handling can still run.
        return false;
    }
}
