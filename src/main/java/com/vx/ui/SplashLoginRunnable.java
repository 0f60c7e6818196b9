package com.vx.ui;

import android.content.Intent;
import android.util.Log;

class SplashLoginRunnable implements Runnable {
    final SplashActivity splashActivity;
    final boolean loggedIn;

    SplashLoginRunnable(SplashActivity splashActivity, boolean loggedIn) {
        super();
        this.splashActivity = splashActivity;
        this.loggedIn = loggedIn;
    }

    /**
     * A logged-in user's contacts are loaded. Otherwise login opens only when pending is false,
     * which is the reverse of SplashNetworkReceiver's check, so setting pending to false here
     * changes nothing.
     */
    public void run() {
        if (loggedIn) {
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
