package com.vx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.jazagold.app.R;
import com.vx.contacts.ContactInfo;
import com.vx.contacts.DeviceContactSource;
import com.vx.utils.Encryptor;
import com.vx.utils.PreferenceStore;

import java.util.ArrayList;

/**
 * The launcher. Online, it goes on after a moment to login for a new user, or loads the contacts
 * and opens Home for a logged-in one; offline, it asks for the network and waits for it.
 */
public class SplashActivity extends Activity {
	static {
		// The SIP engine's native library, which vx.plt and Home's own natives live in.
		System.loadLibrary("voxengine");
	}

	/**
	 * Milliseconds before the login runnable runs.
	 */
	static final long SPLASH_DELAY = 2000;
	/**
	 * Shared call id. InCallCardActivity falls back to it and ends, holds and transfers the call
	 * with it.
	 */
	public static int currentCallId;
	/**
	 * Set true by login and ContactLoader just before Home starts.
	 */
	public static boolean initPending = false;
	/**
	 * Set in onCreate; nothing here resets it.
	 */
	public static boolean splashShown = false;
	Dialog splashDialog;
	String logTag = "SplashActivity";
	/**
	 * True only when the app started offline; the login runnable was not posted then.
	 */
	boolean pending = false;
	PreferenceStore prefs;
	private final BroadcastReceiver networkReceiver = new SplashNetworkReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		prefs = new PreferenceStore(this);
		splashShown = true;
		// Registered before the network check, so a NetworkStatus broadcast can arrive while the
		// offline dialog shows. It is unregistered in onDestroy.
		registerReceiver(networkReceiver, new IntentFilter(getPackageName() + ".NetworkStatus"));
		if (Encryptor.isNetworkAvailable(this)) {
			// islogin is read now, not when the runnable runs after the delay.
			new Handler().postDelayed(new SplashLoginRunnable(this, prefs.getBoolean("islogin")), SPLASH_DELAY);
		} else {
			pending = true;
			showOfflineDialog();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	private void showOfflineDialog() {
		// Reuses the login message dialog with its buttons relabelled.
		splashDialog = LoginActivity.showMessageDialog(this, getString(R.string.no_network),
				new SplashSettingsClickListener(this), new SplashDismissClickListener(this));
		((Button) splashDialog.findViewById(R.id.btn_alert_ok)).setText(R.string.settings);
		((Button) splashDialog.findViewById(R.id.btn_alert_cancel)).setText(R.string.dismiss);
	}

	/** Loads the phone's contacts behind the progress dialog, then opens Home to register. */
	class ContactLoader extends AsyncTask<Void, Void, ArrayList<ContactInfo>> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(SplashActivity.this);
			progressDialog.show();
		}

		@Override
		protected ArrayList<ContactInfo> doInBackground(Void... params) {
			// Runs off the main thread; "Native" is the same section ContactsActivity uses.
			return DeviceContactSource.getInstance().loadContacts(SplashActivity.this, "Native");
		}

		@Override
		protected void onPostExecute(ArrayList<ContactInfo> contacts) {
			// Dismissed before finish so the dialog's window does not outlive the activity.
			progressDialog.dismiss();
			initPending = true;
			startActivity(new Intent(SplashActivity.this, Home.class));
			finish();
		}
	}
}
