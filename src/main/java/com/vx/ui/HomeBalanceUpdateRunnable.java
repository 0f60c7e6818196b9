/*
 * Runs on the UI thread through View.post. It makes the dialer balance view visible and shows the
 * fetched balance as "Bal: " followed by the text, or a blank label when the text is empty.
 */
package com.vx.ui;

import android.view.View;

import com.vx.ui.dialpad.DialerActivity;

class HomeBalanceUpdateRunnable implements Runnable {
    final HomeBalanceThread owner;
    final String text;

    HomeBalanceUpdateRunnable(HomeBalanceThread owner, String text) {
        super();
        this.owner = owner;
        this.text = text;
    }

    public void run() {

        DialerActivity.balanceView.setVisibility(View.VISIBLE);
        if (text.length() > 0) {
            DialerActivity.balanceView.setText("Bal: " + text);
        } else {
            DialerActivity.balanceView.setText("");
        }
    }
}
