/*
 * Dismisses the splash dialog and then finishes SplashActivity, closing the dialog before its
 * activity goes away; the dialog field is left set.
 */
package com.vx.ui;

import android.view.View;

class SplashDismissClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashDismissClickListener(SplashActivity activity) {
        super();
        splashActivity = activity;
    }

    public void onClick(View v) {
        splashActivity.splashDialog.dismiss();
        splashActivity.finish();
    }
}
