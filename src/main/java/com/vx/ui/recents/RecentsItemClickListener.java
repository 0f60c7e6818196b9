/*
 * Item click handler for the recents list, owned by FetchCallLogTask. It resets the dialer flag
 * and, only when CallState shows no call in progress, passes the tapped position to the outer
 * activity's handleItemClick.
 */
package com.vx.ui.recents;

import android.view.View;
import android.widget.AdapterView;

import com.vx.ui.dialpad.DialerActivity;
import com.vx.utils.CallState;

class RecentsItemClickListener implements AdapterView.OnItemClickListener {

    final RecentsActivity.FetchCallLogTask owner;

    RecentsItemClickListener(RecentsActivity.FetchCallLogTask owner) {
        this.owner = owner;
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialerActivity.isDialerCall = false;
        if (!CallState.isCallInProgress) owner.outer.handleItemClick(position);
    }
}
