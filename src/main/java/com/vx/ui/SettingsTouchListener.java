/*
 * Any touch on the attached view hides Settings_Activity's keyboard. Returning false leaves the
 * event unconsumed, so normal touch handling continues.
 */
package com.vx.ui;

import android.view.MotionEvent;
import android.view.View;

class SettingsTouchListener implements View.OnTouchListener{
	final Settings_Activity settingsActivity;

	SettingsTouchListener(Settings_Activity activity){
		super();
		settingsActivity = activity;
	}


	public boolean onTouch(View v, MotionEvent event) {
		Settings_Activity.hideKeyboard(settingsActivity);
		return false;
	}
}
