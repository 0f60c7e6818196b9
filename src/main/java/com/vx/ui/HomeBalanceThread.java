/*
 * Fetches the account balance on a background thread using the stored login username and password.
 * The fetched text is handed to a HomeBalanceUpdateRunnable posted to the dialer's balance view,
 * so the view is changed on its UI thread; when that view is null nothing is posted.
 */
package com.vx.ui;

import com.vx.ui.dialpad.DialerActivity;
import com.vx.utils.AppConfig;

class HomeBalanceThread extends Thread {
    final Home.AppCallback owner;

    HomeBalanceThread(Home.AppCallback owner) {
        super();
        this.owner = owner;
    }

    public void run() {
        String username = Home.prefs.getString("login_username");
        String password = Home.prefs.getString("login_password");
        final String balance = AppConfig.getBalance(AppConfig.balanceEndpoint, username, password);
        System.out.println("Bal:Call disconneted balance_home=" + balance);

        if (DialerActivity.balanceView != null) {
            DialerActivity.balanceView.post(new HomeBalanceUpdateRunnable(this, balance));
        }
    }
}
