/*
 * Runnable that, when run, reads the call log entry at the saved position in the activity's
 * recentCalls and dials its number through the activity.
 */
package com.vx.ui.recents;

import com.vx.calllog.CallLogEntry;

class RecentCallRunnable implements Runnable {

    final RecentsActivity activity;
    final int position;

    RecentCallRunnable(RecentsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    public void run() {
        // The position is resolved against the list at run time, so it must still be a valid index
        // when the runnable executes.
        CallLogEntry entry = activity.recentCalls.get(position);
        activity.makeCall(entry.getNumber());
    }
}
