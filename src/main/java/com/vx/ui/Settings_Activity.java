package com.vx.ui;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.EditText;

public class Settings_Activity extends FragmentActivity {
	Dialog dialog;
	EditText passwordField;
	CheckBox showPasswordBox;

	static void hideKeyboard(Settings_Activity activity) {
	}
}
