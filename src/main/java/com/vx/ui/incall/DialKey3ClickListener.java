package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 3.
 */
class DialKey3ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey3ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "3" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "3");
    }
}
