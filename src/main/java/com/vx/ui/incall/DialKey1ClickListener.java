package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 1.
 */
class DialKey1ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey1ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            // Sends the "1" tone through the activity's shared helper.
            InCallCardActivity.sendDtmf(activity, "1");
    }
}
