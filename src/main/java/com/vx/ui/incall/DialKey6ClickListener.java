package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 6.
 */
class DialKey6ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey6ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "6" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "6");
    }
}
