/*
 * Hides the soft keyboard on any touch and returns false, so the touch is still passed on to the
 * view's other handlers.
 */
package com.vx.ui;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener{
	final LoginActivity loginActivity;

	LoginTouchListener(LoginActivity activity){
		super();
		loginActivity = activity;
	}


	public boolean onTouch(View v, MotionEvent event) {
		LoginActivity.hideKeyboard(loginActivity);
		return false;
	}
}
