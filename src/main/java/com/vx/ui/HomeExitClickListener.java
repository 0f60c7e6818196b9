/*
 * Dismisses and forgets Home's alert dialog, then finishes the Home activity, so the dialog's
 * window is closed before its activity goes away.
 */
package com.vx.ui;

import android.view.View;

class HomeExitClickListener implements View.OnClickListener {
    final Home home;

    HomeExitClickListener(Home home) {
        super();
        this.home = home;
    }

    public void onClick(View v) {
        home.alertDialog.dismiss();
        home.alertDialog = null;
        home.finish();
    }
}
