package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key *(Star).
 */
class DialKeyStarClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKeyStarClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "*" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "*");
    }
}
