/*
 * Listens for the "finish_Call" broadcast and closes the call screens. It posts a
 * FinishCallActivityRunnable to the activity's UI thread, and other actions are ignored.
 */
package com.vx.ui.incall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class EndCallReceiver extends BroadcastReceiver {
    final InCallCardActivity activity;

    EndCallReceiver(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("finish_Call")) {
            Log.i(activity.tag, "endcall reciever called");
            // Finishing is posted to the UI thread, so the activities close there rather than
            // inside onReceive.
            activity.runOnUiThread(new FinishCallActivityRunnable(this));
        }
    }
}
