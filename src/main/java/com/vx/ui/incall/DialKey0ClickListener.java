package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 0.
 */
class DialKey0ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey0ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "0" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "0");
    }
}
