/*
 * On every tab switch, reads the current index from Home's static tab host and refreshes
 * registration only when that index is 1; tabId is ignored.
 */
package com.vx.ui;

import android.widget.TabHost;

class HomeTabChangeListener implements TabHost.OnTabChangeListener {
    final Home home;

    HomeTabChangeListener(Home home) {
        super();
        this.home = home;
    }

    public void onTabChanged(String tabId) {
        if (Home.tabHost.getCurrentTab() == 1) {

            home.refreshRegistration();
        }
    }
}
