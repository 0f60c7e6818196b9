/*
 * Opens the in-call screen for a notification tap, passing the remote user as the contact and the
 * call ID as the string "0". SINGLE_TOP hands the intent to an in-call screen that is already on
 * top instead of stacking a new one.
 */
package com.vx.ui;

import android.content.Intent;

import com.vx.ui.incall.InCallCardActivity;

class HomeInCallRunnable implements Runnable {
    final Home home;

    HomeInCallRunnable(Home home) {
        super();
        this.home = home;
    }

    public void run() {
        try {
            Intent intent = new Intent(home.getApplicationContext(), InCallCardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ISCall", "notification");
            // Concatenating with "" turns a null remoteUser into the text "null" rather than a
            // null extra.
            intent.putExtra("ContactNum", "" + home.remoteUser);
            intent.putExtra("CallID", "" + 0);
            home.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
