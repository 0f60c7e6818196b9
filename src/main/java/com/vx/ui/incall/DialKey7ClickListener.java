package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 7.
 */
class DialKey7ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey7ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "7" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "7");
    }
}
