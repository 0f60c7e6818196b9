/*
 * Broadcast receiver bound to a RecentsActivity. On every broadcast it resets the shared Home
 * filter to "All" and starts a new FetchCallLogTask on that activity, with no arguments, to reload
 * the call log.
 */
package com.vx.ui.recents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vx.ui.Home;

class RecentsUpdateReceiver extends BroadcastReceiver {

    final RecentsActivity activity;

    RecentsUpdateReceiver(RecentsActivity activity) {
        this.activity = activity;
    }


    public void onReceive(Context context, Intent intent) {
        Home.recentsFilter = "All";
        Log.i(activity.logTag, "RecentActivity recentUpdateReceiver ");
        activity.new FetchCallLogTask().execute();
    }
}
