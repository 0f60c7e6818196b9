package com.vx.ui.recents;

import android.view.View;
import android.widget.AdapterView;

/**
 * Calls the number of the tapped row of the server's call history.
 */
class RecentItemClickListener implements AdapterView.OnItemClickListener {

    final RecentsWebcdr activity;

    RecentItemClickListener(RecentsWebcdr activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the static callRecords, so that list must match the rows currently
        // shown.
        activity.makeCall(RecentsWebcdr.callRecords.get(position).get(RecentsWebcdr.NUMBER_KEY));
    }
}
