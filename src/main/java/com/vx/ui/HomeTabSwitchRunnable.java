/*
 * Records NotificationMsgHome as true in preferences, then selects tab index 2 on Home's static
 * tab host.
 */
package com.vx.ui;

class HomeTabSwitchRunnable implements Runnable {
    final Home home;

    HomeTabSwitchRunnable(Home home) {
        super();
        this.home = home;
    }

    public void run() {
        Home.prefs.putBoolean("NotificationMsgHome", true);
        Home.tabHost.setCurrentTab(2);

    }
}
