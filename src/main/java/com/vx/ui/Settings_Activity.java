package com.vx.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jazagold.app.R;
import com.vx.ui.more.MoreActivity;
import com.vx.utils.PreferenceStore;

/**
 * The Settings tab: the account's user name and password, and the More list below them. Saving
 * stores the account as login does and sets settingslogin, so Home registers it again when it
 * resumes.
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
		userNameField.setText(prefs.getString("login_username"));
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		showPasswordBox.setOnCheckedChangeListener(new SettingsShowPasswordListener(this));
		findViewById(R.id.settings_root).setOnTouchListener(new SettingsTouchListener(this));
		findViewById(R.id.settings_save_btn).setOnClickListener(this);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.settings_more_container, new MoreActivity()).commit();
		}
	}

	static void hideKeyboard(Settings_Activity activity) {
		View focused = activity.getCurrentFocus();
		if (focused != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		String userName = userNameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		if (userName.length() == 0) {
			showDialog(getString(R.string.settings_enter_user_name));
		} else if (password.length() == 0) {
			showDialog(getString(R.string.settings_enter_password));
		} else {
			LoginActivity.storeAccount(this, prefs, userName, password);
			prefs.putBoolean("settingslogin", true);
			hideKeyboard(this);
			Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_LONG).show();
		}
	}

	private void showDialog(String message) {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		((TextView) dialog.findViewById(R.id.tv_alert_title)).setText(message);
		Button ok = (Button) dialog.findViewById(R.id.btn_alert_ok);
		Button cancel = (Button) dialog.findViewById(R.id.btn_alert_cancel);
		ok.setOnClickListener(new SettingsDismissClickListener(this));
		cancel.setOnClickListener(new SettingsDialogDismissListener(this));
		dialog.show();
	}
}
