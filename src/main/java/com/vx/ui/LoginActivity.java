/*
 * Checks that both fields have text, then writes one account row and a set of preference keys, and
 * either closes or opens Home with SplashActivity.initPending raised. The static helpers
 * askForEmptyField, storeAccount, showMessageDialog and hideKeyboard are also called by
 * Settings_Activity and SplashActivity, so a change to them changes those screens too.
 */
package com.vx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.db.DatabaseHelper;
import com.vx.model.AccountInfo;
import com.vx.utils.AppConfig;
import com.vx.utils.PreferenceStore;

/**
 * Takes the SIP user name and password and stores the account the rest of the app reads. From
 * the splash screen it opens Home, which registers; from the More list it returns to Home, which
 * registers again.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	/**
	 * The single account slot: storeAccount saves the row under it and records it in the AccountID
	 * preference.
	 */
	static final int ACCOUNT_ID = 1;
	Dialog dialog;
	EditText userNameField;
	EditText passwordField;
	CheckBox showPasswordBox;
	PreferenceStore prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		prefs = new PreferenceStore(this);
		userNameField = (EditText) findViewById(R.id.login_username_et);
		passwordField = (EditText) findViewById(R.id.login_password_et);
		showPasswordBox = (CheckBox) findViewById(R.id.login_showpassword_cb);
		// Only the user name is filled in from the last save; the password field starts empty.
		userNameField.setText(prefs.getString("login_username"));
		passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		showPasswordBox.setOnCheckedChangeListener(new LoginShowPasswordListener(this));
		findViewById(R.id.login_root).setOnTouchListener(new LoginTouchListener(this));
		findViewById(R.id.login_back_btn).setOnClickListener(new LoginBackClickListener(this));
		findViewById(R.id.login_button).setOnClickListener(this);
	}

	static void hideKeyboard(Activity activity) {
		View focused = activity.getCurrentFocus();
		// With nothing focused there is no window token to pass, so the keyboard call is skipped.
		if (focused != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		// Both values are trimmed, so a field of only spaces counts as empty and stored values
		// carry no outer spaces.
		String userName = userNameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		dialog = askForEmptyField(this, userName, password, new LoginDismissClickListener(this),
				new LoginDialogDismissListener(this));
		// A null dialog means both fields had text; otherwise the warning stays open and nothing
		// is stored.
		if (dialog == null) {
			storeAccount(this, prefs, userName, password);
			// Settings_Activity sets settingslogin when it saves; once it is set this screen just
			// closes, otherwise it opens Home with initPending raised, as SplashActivity's
			// ContactLoader does.
			if (prefs.getBoolean("settingslogin")) {
				finish();
			} else {
				SplashActivity.initPending = true;
				startActivity(new Intent(this, Home.class));
				finish();
			}
		}
	}

	/** Shows the message for an empty field and returns its dialog; null when both are filled. */
	static Dialog askForEmptyField(Activity activity, String userName, String password,
			View.OnClickListener ok, View.OnClickListener cancel) {
		// The user name is checked first, so with both fields empty only the user-name message
		// shows.
		if (userName.length() == 0) {
			return showMessageDialog(activity, activity.getString(R.string.enter_user_name), ok, cancel);
		} else if (password.length() == 0) {
			return showMessageDialog(activity, activity.getString(R.string.enter_password), ok, cancel);
		}
		return null;
	}

	/**
	 * Stores the account: the row Home registers from, and the settings the calls, the balance,
	 * the call history and the contact sync read.
	 */
	static void storeAccount(Context context, PreferenceStore prefs, String userName, String password) {
		DatabaseHelper database = new DatabaseHelper(context);
		database.open();
		// The domain is the configured proxy address, and the subscriber id is the user name
		// itself.
		database.saveAccount(ACCOUNT_ID, new AccountInfo(userName, password, AppConfig.proxyAddress, userName));
		database.close();
		// Several keys hold the same value: the user name goes under login_username, sipusername,
		// login_phone and api_usr, and the password under two keys, so a change to one value must
		// update each copy.
		prefs.putInt("AccountID", ACCOUNT_ID);
		prefs.putString("login_username", userName);
		prefs.putString("login_password", password);
		prefs.putString("sipusername", userName);
		prefs.putString("login_phone", userName);
		prefs.putString("switchip", AppConfig.proxyAddress);
		prefs.putString("rtrp", "3");
		prefs.putString("api_url", AppConfig.apiUrl);
		prefs.putString("api_usr", userName);
		prefs.putString("api_pwd", password);
		// Resets the shown status text until a RegistrationStatus broadcast replaces it through
		// DialerActivity.showRegistration.
		prefs.putString("Registration", "Registering...");
	}

	/** Shows a message in the app's `dialog` layout with the two buttons' listeners. */
	static Dialog showMessageDialog(Activity activity, CharSequence message, View.OnClickListener ok,
			View.OnClickListener cancel) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		// Not cancelable, so Back and touches outside do not close it; only the two buttons'
		// listeners act.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		((TextView) dialog.findViewById(R.id.tv_alert_title)).setText(message);
		dialog.findViewById(R.id.btn_alert_ok).setOnClickListener(ok);
		dialog.findViewById(R.id.btn_alert_cancel).setOnClickListener(cancel);
		dialog.show();
		// Returned already showing; callers keep it to dismiss it or relabel its buttons, as
		// SplashActivity does.
		return dialog;
	}
}
