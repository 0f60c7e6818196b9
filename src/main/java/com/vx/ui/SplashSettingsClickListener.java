/*
 * Closes and forgets the splash dialog, then opens the system Settings screen. The splash activity
 * is not finished, so it stays beneath Settings.
 */
package com.vx.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class SplashSettingsClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashSettingsClickListener(SplashActivity activity) {
        super();
        splashActivity = activity;
    }

    public void onClick(View v) {
        splashActivity.splashDialog.dismiss();
        splashActivity.splashDialog = null;
        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        splashActivity.startActivity(settingsIntent);
    }
}
