/*
 * Switches how LoginActivity's password field is displayed when the show-password box changes, and
 * swaps the box between its hover and normal drawables to match. When checked, the input type
 * holds only the password-variation flag; when unchecked, the text class is added to it.
 */
package com.vx.ui;

import android.text.InputType;
import android.widget.CompoundButton;

import com.jazagold.app.R;

class LoginShowPasswordListener implements CompoundButton.OnCheckedChangeListener{
	final LoginActivity loginActivity;
	LoginShowPasswordListener(LoginActivity activity){
		super();
		loginActivity = activity;
	}

	public void onCheckedChanged(CompoundButton btnView, boolean isChecked) {
		// setInputType can move the cursor, so its start position is saved here and restored
		// afterward.
		int selection = loginActivity.passwordField.getSelectionStart();
		if(isChecked) {
			loginActivity.showPasswordBox.setButtonDrawable(R.drawable.show_hover);
			loginActivity.passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			loginActivity.showPasswordBox.setButtonDrawable(R.drawable.show_normal);
			loginActivity.passwordField.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		loginActivity.passwordField.setSelection(selection);
	}
}
