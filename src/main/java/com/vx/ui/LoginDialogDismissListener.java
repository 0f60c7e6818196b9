/*
 * Dismisses LoginActivity's open dialog and nulls the field, so the activity no longer holds the
 * closed dialog.
 */
package com.vx.ui;

import android.view.View;

class LoginDialogDismissListener implements View.OnClickListener{
	final LoginActivity loginActivity;
	LoginDialogDismissListener(LoginActivity activity){
		super();
		loginActivity = activity;
	}

	public void onClick(View v) {
		loginActivity.dialog.dismiss();
		loginActivity.dialog = null; 
	}
}
