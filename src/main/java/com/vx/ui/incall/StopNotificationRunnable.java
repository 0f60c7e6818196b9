/*
 * Removes the call notification: if NotificationService has an instance, it is dismissed and then
 * cancelled. The call direction is logged whether or not an instance exists.
 */
package com.vx.ui.incall;

import android.util.Log;

import com.vx.utils.NotificationService;

class StopNotificationRunnable implements Runnable {
    final InCallCardActivity activity;

    StopNotificationRunnable(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final NotificationService instance = NotificationService.getInstance();
        if (instance != null) {
            instance.dismiss();
            instance.cancel();
        }
        Log.i(activity.tag, "iscall" + activity.callDirection);
    }
}
