package com.vx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

public class LoginActivity extends Activity {
	Dialog dialog;
	EditText passwordField;
	CheckBox showPasswordBox;

	static void hideKeyboard(LoginActivity activity) {
	}
}
