package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 9.
 */
class DialKey9ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey9ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "9" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "9");

    }
}
