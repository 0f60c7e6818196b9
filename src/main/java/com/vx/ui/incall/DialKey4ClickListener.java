package com.vx.ui.incall;

import android.view.View;

/**
 * Contains the functionality of clickListener for the Key 4.
 */
class DialKey4ClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    DialKey4ClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the "4" tone through the activity's shared helper.
        InCallCardActivity.sendDtmf(activity, "4");
    }

}
