/*
 * Item click handler for the details screen's list. A tap on any row, whatever its position, dials
 * the screen's single contact number. Nothing is dialed while CallState reports a call in
 * progress, but the dialer flag is reset first either way.
 */
package com.vx.ui.recents;

import android.view.View;
import android.widget.AdapterView;

import com.vx.ui.dialpad.DialerActivity;
import com.vx.utils.CallState;

class RecentDetailsItemClickListener implements AdapterView.OnItemClickListener {

    final RecentDetailsActivity activity;

    RecentDetailsItemClickListener(RecentDetailsActivity activity) {
        this.activity = activity;
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialerActivity.isDialerCall = false;
        if (!CallState.isCallInProgress) activity.makeCall(activity.contactNumber);
    }
}
