package com.vx.ui.recents;

import android.app.Activity;

public class RecentDetailsActivity extends Activity {
	String contactNumber;

	void makeCall(String number) {
		RecentsWebcdr.makeCall(this, number);
	}
}
