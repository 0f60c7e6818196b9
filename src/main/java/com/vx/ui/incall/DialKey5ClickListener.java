package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 5.
 */
class DialKey5ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey5ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "5" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "5");
    }
}
