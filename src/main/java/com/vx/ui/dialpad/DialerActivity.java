package com.vx.ui.dialpad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jazagold.app.R;
import com.vx.ui.recents.RecentsWebcdr;
import com.vx.utils.PreferenceStore;

/**
 * The Numpad tab: a number typed on the keys is called through RecentsWebcdr.makeCall. It shows
 * the registration status from the RegistrationStatus broadcasts and stores it under
 * "Registration", which the call checks compare with "Registered".
 */
public class DialerActivity extends Activity implements View.OnClickListener {
	/**
	 * Each key must be a Button whose text is its symbol, since onClick appends the button's text.
	 */
	static final int[] KEYS = { R.id.dialer_key0, R.id.dialer_key1, R.id.dialer_key2, R.id.dialer_key3,
			R.id.dialer_key4, R.id.dialer_key5, R.id.dialer_key6, R.id.dialer_key7, R.id.dialer_key8,
			R.id.dialer_key9, R.id.dialer_keystar, R.id.dialer_keyhash };
	/** True from an incoming call's arrival to the end of a call; no balance is fetched for it. */
	public static boolean isIncomingCall = false;
	public static boolean isDialerCall = false;
	/**
	 * These are static so other classes can write to them; they point at the most recently created
	 * Numpad.
	 */
	public static TextView balanceView;
	public static EditText numberField;
	TextView statusView;
	PreferenceStore prefs;
	private final BroadcastReceiver registrationReceiver = new DialerRegistrationReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialer);
		prefs = new PreferenceStore(this);
		numberField = (EditText) findViewById(R.id.dialer_number_et);
		balanceView = (TextView) findViewById(R.id.dialer_balance_tv);
		statusView = (TextView) findViewById(R.id.dialer_status_tv);
		// Shows the last stored status until the next broadcast arrives.
		statusView.setText(prefs.getString("Registration"));
		for (int key : KEYS) {
			findViewById(key).setOnClickListener(this);
		}
		findViewById(R.id.dialer_backspace_btn).setOnClickListener(this);
		findViewById(R.id.dialer_call_btn).setOnClickListener(this);
		// Registered here and unregistered in onDestroy, so updates arrive while the tab exists,
		// even when it is not showing.
		registerReceiver(registrationReceiver, new IntentFilter(getPackageName() + ".RegistrationStatus"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(registrationReceiver);
		super.onDestroy();
	}

	/** 200 is registered; 0 is sent before registering again, -2 when the network is lost. */
	void showRegistration(int status) {
		String text;
		if (status == 200) {
			text = getString(R.string.registered);
		} else if (status == 0) {
			text = getString(R.string.registering);
		} else if (status == -2) {
			text = getString(R.string.no_network_status);
		} else {
			text = getString(R.string.registration_failed, status);
		}
		// Stored so the next onCreate and the call checks see the same text.
		prefs.putString("Registration", text);
		statusView.setText(text);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// makeCall leaves " " in the field after a call, so the number is read trimmed.
		String number = numberField.getText().toString().trim();
		if (id == R.id.dialer_call_btn) {
			// After trimming, a field of only spaces counts as empty.
			if (number.length() == 0) {
				Toast.makeText(getApplicationContext(), R.string.enter_number, Toast.LENGTH_SHORT).show();
			} else {
				RecentsWebcdr.makeCall(this, number);
			}
		} else if (id == R.id.dialer_backspace_btn) {
			if (number.length() > 0) {
				// Works on the trimmed text, so a trailing " " is dropped along with the last
				// character.
				numberField.setText(number.substring(0, number.length() - 1));
			}
		} else {
			// Appending to the trimmed text drops the " " makeCall leaves: " " then 5 gives "5".
			numberField.setText(number + ((Button) v).getText());
		}
		// Every setText puts the cursor at the start, so it is moved back to the end.
		numberField.setSelection(numberField.length());
	}
}
