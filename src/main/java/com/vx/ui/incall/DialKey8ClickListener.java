package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 8.
 */
class DialKey8ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey8ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "8" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "8");
    }
}
