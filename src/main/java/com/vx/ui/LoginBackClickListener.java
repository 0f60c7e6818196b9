/*
 * Finishes the login activity when its back control is clicked, returning to the activity beneath
 * it in the task.
 */
package com.vx.ui;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener{
	final LoginActivity loginActivity;
	LoginBackClickListener(LoginActivity activity){
		super();
		loginActivity = activity;
	}

	public void onClick(View v)   {
		loginActivity.finish();  		
	}
}
