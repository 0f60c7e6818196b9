package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 2.
 */
class DialKey2ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey2ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "2" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "2");
    }
}
