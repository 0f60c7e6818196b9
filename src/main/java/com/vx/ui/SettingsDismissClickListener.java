/*
 * Closes the dialog held by Settings_Activity and clears that field; the clicked view argument is
 * not used.
 */
package com.vx.ui;

import android.view.View;

class SettingsDismissClickListener implements View.OnClickListener{
	final Settings_Activity settingsActivity;
	SettingsDismissClickListener(Settings_Activity activity){
		super();
		settingsActivity = activity;
	}

	public void onClick(View v) {
		settingsActivity.dialog.dismiss();
		settingsActivity.dialog = null;
	}
}
