/*
 * Reuses LoginActivity's static checks and storeAccount, then sets settingslogin and stays on this
 * screen with a toast instead of navigating. The More list is placed as a fragment into
 * settings_more_container on first creation.
 */
package com.vx.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.jazagold.app.R;
import com.vx.ui.more.MoreActivity;
import com.vx.utils.PreferenceStore;

/**
 * The Settings tab: the account's user name and password, and the More list below them. Saving
 * stores the account as login does and sets settingslogin, so Home registers it again when it
 * resumes or its Numpad tab is selected.
 */
public class Settings_Activity extends FragmentActivity implements View.OnClickListener {
	Dialog dialog;
	EditText userNameField;
	EditText passwordField;
	CheckBox showPasswordBox;
	PreferenceStore prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		prefs = new PreferenceStore(this);
		userNameField = (EditText) findViewById(R.id.settings_username_et);
		passwordField = (EditText) findViewById(R.id.settings_password_et);
		showPasswordBox = (CheckBox) findViewById(R.id.settings_showpassword_cb);
		// Prefills the saved user name; the password field starts empty, so saving always needs it
		// typed again.
		userNameField.setText(prefs.getString("login_username"));
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		showPasswordBox.setOnCheckedChangeListener(new SettingsShowPasswordListener(this));
		findViewById(R.id.settings_root).setOnTouchListener(new SettingsTouchListener(this));
		findViewById(R.id.settings_save_btn).setOnClickListener(this);
		// After recreation the fragment manager restores the fragment itself, so adding it again
		// would put two More lists in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.settings_more_container, new MoreActivity()).commit();
		}
	}

	static void hideKeyboard(Settings_Activity activity) {
		// Delegates, so both screens hide the keyboard the same way and skip it when nothing has
		// focus.
		LoginActivity.hideKeyboard(activity);
	}

	@Override
	public void onClick(View v) {
		// Trimmed as in LoginActivity, so spaces alone trigger the empty-field dialog.
		String userName = userNameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		dialog = LoginActivity.askForEmptyField(this, userName, password, new SettingsDismissClickListener(this),
				new SettingsDialogDismissListener(this));
		if (dialog == null) {
			LoginActivity.storeAccount(this, prefs, userName, password);
			// Set after storing, so a LoginActivity opened later closes instead of starting Home.
			prefs.putBoolean("settingslogin", true);
			hideKeyboard(this);
			Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_LONG).show();
		}
	}
}
