/*
 * Launches the in-call screen for an incoming call with the given call ID. The caller name is used
 * as the contact when it is non-empty, otherwise the remote user. CLEAR_TOP with NEW_TASK removes
 * activities above an existing in-call screen instead of adding a second one, and any failure is
 * only printed.
 */
package com.vx.ui;

import android.content.Intent;

import com.vx.ui.incall.InCallCardActivity;

class HomeIncomingCallRunnable implements Runnable {
    final Home.AppCallback owner;
    final int callId;

    HomeIncomingCallRunnable(Home.AppCallback owner, int callId) {
        super();
        this.owner = owner;
        this.callId = callId;
    }

    public void run() {
        try {
            Intent intent = new Intent(owner.home.getApplicationContext(),
                    InCallCardActivity.class);
            intent.putExtra("ISCall", "income");
            if (owner.home.callerName != null && owner.home.callerName.length() > 0)
                intent.putExtra("ContactNum", "" + owner.home.callerName);
            else
                intent.putExtra("ContactNum", "" + owner.home.remoteUser);

            // This stores the call ID as an int under the key "callID", unlike the string "CallID"
            // extra the notification path sends.
            intent.putExtra("callID", callId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.home.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
