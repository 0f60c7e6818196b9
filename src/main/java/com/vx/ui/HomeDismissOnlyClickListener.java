/*
 * Dismisses Home's alert dialog and nulls the field but leaves the activity running, unlike
 * HomeExitClickListener, which also finishes it.
 */
package com.vx.ui;

import android.view.View;

class HomeDismissOnlyClickListener implements View.OnClickListener {
    final Home home;

    HomeDismissOnlyClickListener(Home home) {
        super();
        this.home = home;
    }

    public void onClick(View v) {
        home.alertDialog.dismiss();
        home.alertDialog = null;
    }
}
