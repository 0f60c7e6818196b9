package com.vx.ui.recents;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.vx.db.CallLogDatabase;
import com.vx.e.CallLogEntry;

import java.util.ArrayList;

public class RecentsActivity extends ListActivity {
	String logTag = "RecentsActivity";
	CallLogDatabase callLogDb;
	ArrayList<CallLogEntry> recentCalls = new ArrayList<CallLogEntry>();
	ArrayList<CallLogEntry> callItems = new ArrayList<CallLogEntry>();

	void refreshList(String filter) {
	}

	void makeCall(String number) {
		RecentsWebcdr.makeCall(this, number);
	}

	void handleItemClick(int position) {
	}

	class FetchCallLogTask extends AsyncTask<Void, Void, Void> {
		final RecentsActivity outer = RecentsActivity.this;

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}
	}

	class RecentOpenOwner {
		final RecentsActivity outer = RecentsActivity.this;
		SharedPreferences prefs;
	}

	class RefreshOwner {
		final RecentsActivity outer = RecentsActivity.this;
	}
}
