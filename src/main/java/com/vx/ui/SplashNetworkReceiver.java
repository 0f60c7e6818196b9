/*
 * Handles the network status broadcast on the splash screen; offline broadcasts are ignored. Once
 * online, it closes any splash dialog and, if a step is pending, either loads contacts for a
 * logged-in user or opens login and finishes the splash. Because pending is cleared before the
 * action runs, a repeated online broadcast does nothing until pending is set again.
 */
package com.vx.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class SplashNetworkReceiver extends BroadcastReceiver {

    final SplashActivity splashActivity;

    SplashNetworkReceiver(SplashActivity activity) {
        super();
        splashActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean online;
        online = intent.getBooleanExtra("NetworkStatus", false);
        if (online) {
            if (splashActivity.splashDialog != null) {
                splashActivity.splashDialog.dismiss();
            }

            // The login flag is read on each online broadcast, so it reflects whatever
            // HomeRegStatusRunnable or login last stored.
            boolean loggedIn = splashActivity.prefs.getBoolean("islogin");
            Log.i(splashActivity.logTag, "is login or not" + loggedIn);

            if (loggedIn) {
                try {
                    // pending is cleared before execute, so a loader that fails to start is not
                    // retried by the next broadcast.
                    if (splashActivity.pending) {
                        splashActivity.pending = false;
                        splashActivity.new ContactLoader().execute();
                    }
                } catch (Exception e) {
                    Log.i(splashActivity.logTag, "Exception in Reading the Contacts");
                    e.printStackTrace();
                }
            } else {

                if (splashActivity.pending) {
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
}
