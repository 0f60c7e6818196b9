package com.vx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences file. An absent string reads as "",
 * an absent flag as false and an absent number as 0.
 */
public class PreferenceStore {
	private final SharedPreferences prefs;

	public PreferenceStore(Context context) {
		// The application context keeps the store from holding on to an activity passed in.
		prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		// commit() writes to disk before returning, so the calling thread waits for the write.
		prefs.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
