/*
 * Builds and sends the package-scoped CallStatus broadcast for the current call ID with the given
 * status code. The remote number and duration are added only when they are non-empty, and the last
 * status text is added only for status 6. After sending, it clears Home's hasActiveCall flag, so a
 * later broadcast carries isUiupdate false unless that flag is set again.
 */
package com.vx.ui;

import android.content.Intent;

class HomeCallStatusRunnable implements Runnable {
    final Home.AppCallback owner;
    final int callStatus;

    HomeCallStatusRunnable(Home.AppCallback owner, int callStatus) {
        super();
        this.owner = owner;
        this.callStatus = callStatus;
    }

    public void run() {
        Intent intent;
        try {
            intent = new Intent(Home.packageName + ".CallStatus");
            intent.putExtra("callID", SplashActivity.currentCallId);
            intent.putExtra("callStatus", callStatus);

            if (owner.home.remoteUser != null && owner.home.remoteUser.length() > 0) {
                intent.putExtra("remortnumber", owner.home.remoteUser);
            }

            if (owner.home.callDuration != null && owner.home.callDuration.length() > 0) {
                intent.putExtra("remortduration", owner.home.callDuration);

            }

            if (6 == callStatus) {
                intent.putExtra("Statusmsg", owner.home.callInfo.getLast_status_text());
            }

            // isUiupdate takes hasActiveCall as it stands before the reset that follows the send.
            intent.putExtra("isUiupdate", owner.home.hasActiveCall);
            owner.home.sendBroadcast(intent);
            owner.home.hasActiveCall=false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
