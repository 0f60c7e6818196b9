package com.vx.ui;

import android.content.Intent;
import android.util.Log;

class SplashLoginRunnable implements Runnable {
    final SplashActivity splashActivity;
    final boolean online;

    SplashLoginRunnable(SplashActivity splashActivity, boolean online) {
        super();
        this.splashActivity = splashActivity;
        this.online = online;
    }

    /**
     * Online loads contacts. Offline goes to login only when pending is false, which is the
     * reverse of SplashNetworkReceiver's check, so setting pending to false here changes nothing.
     */
    public void run() {
        if (online) {
            try {
                splashActivity.new ContactLoader().execute();
            } catch (Exception e) {
                Log.i(splashActivity.logTag, "Exception in Reading the Contacts");
                e.printStackTrace();
            }
        } else {

            if (!splashActivity.pending) {
                splashActivity.pending = false;
                Intent loginIntent = new Intent(splashActivity, LoginActivity.class);
                if (loginIntent != null) {
                    splashActivity.prefs.putBoolean("settingslogin", false);
                    splashActivity.startActivity(loginIntent);
                    splashActivity.finish();
                }
            }

        }
    }
}
