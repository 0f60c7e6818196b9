package com.vx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.vx.utils.PreferenceStore;

public class SplashActivity extends Activity {
	public static int currentCallId;
	public static boolean initPending = false;
	public static boolean splashShown = false;
	Dialog splashDialog;
	String logTag = "SplashActivity";
	boolean pending = false;
	PreferenceStore prefs;

	class ContactLoader extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
	}
}
