/*
 * Click handler on the call details screen that clears the dialer flag and dials the screen's
 * contact number, unless CallState reports a call in progress.
 */
package com.vx.ui.recents;

import android.view.View;

import com.vx.ui.dialpad.DialerActivity;
import com.vx.utils.CallState;

class RecentDetailsClickListener implements View.OnClickListener {

    final RecentDetailsActivity activity;

    RecentDetailsClickListener(RecentDetailsActivity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {
        DialerActivity.isDialerCall = false;
        if (!CallState.isCallInProgress) activity.makeCall(activity.contactNumber);
    }
}
