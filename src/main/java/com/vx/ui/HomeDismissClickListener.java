/*
 * Closes Home's current alert dialog and clears the reference, so later code sees that no dialog
 * is open.
 */
package com.vx.ui;

import android.view.View;

class HomeDismissClickListener implements View.OnClickListener {
    final Home home;

    HomeDismissClickListener(Home home) {
        super();
        this.home = home;
    }

    public void onClick(View v) {
        home.alertDialog.dismiss();
        home.alertDialog = null;
    }
}
