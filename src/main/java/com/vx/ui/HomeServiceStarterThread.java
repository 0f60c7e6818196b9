/*
 * Starts RecentCloseService from a named background thread, using Home as the context, so the
 * start request is made off the caller's thread.
 */
package com.vx.ui;

import android.content.Intent;

import com.vx.utils.RecentCloseService;

class HomeServiceStarterThread extends Thread {
    final Home home;

    HomeServiceStarterThread(Home home, String name) {
        super(name);
        this.home = home;
    }

    public void run() {
        Intent serviceIntent = new Intent(home, RecentCloseService.class);
        home.startService(serviceIntent);

    }
}
