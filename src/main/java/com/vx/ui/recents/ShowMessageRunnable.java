package com.vx.ui.recents;

import android.widget.Toast;

/**
 * Shows a message of the call-history screen on its UI thread.
 */
class ShowMessageRunnable implements Runnable {

    final RecentsWebcdr activity;
    final String message;

    ShowMessageRunnable(RecentsWebcdr activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        // Toast.makeText needs a thread with a Looper, so this must run on the UI thread.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
