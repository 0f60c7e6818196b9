/*
 * Closes LoginActivity's dialog on click and resets the field to null to mark that no dialog is
 * being shown.
 */
package com.vx.ui;

import android.view.View;

class LoginDismissClickListener implements View.OnClickListener{
	final LoginActivity loginActivity;
	LoginDismissClickListener(LoginActivity activity){
		super();
		loginActivity = activity;
	}

	public void onClick(View v) {
		loginActivity.dialog.dismiss();
		loginActivity.dialog = null;

	}
}
