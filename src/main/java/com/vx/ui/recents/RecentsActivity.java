package com.vx.ui.recents;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.db.CallLogDatabase;
import com.vx.calllog.CallLogEntry;
import com.vx.calllog.CallLogQuery;
import com.vx.ui.Home;

import java.util.ArrayList;

/**
 * Tab 1: the call log, all calls or only missed ones, newest first. A row tap calls the number
 * back, its Details button opens the number's calls, a long press deletes or adds a contact.
 */
public class RecentsActivity extends ListActivity implements View.OnClickListener {
	String logTag = "RecentsActivity";
	CallLogDatabase callLogDb;
	/**
	 * The last loaded result, kept as a separate list from the adapter's.
	 */
	ArrayList<CallLogEntry> recentCalls = new ArrayList<CallLogEntry>();
	/**
	 * The adapter holds this very list. It is cleared and refilled, never replaced, so the adapter
	 * keeps seeing the current calls.
	 */
	ArrayList<CallLogEntry> callItems = new ArrayList<CallLogEntry>();
	RecentsAdapter adapter;
	RecentOpenOwner openOwner = new RecentOpenOwner();
	TextView allCallsText, missedCallsText, noRecentsText;
	Button removeLogsButton, callHistoryButton;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so updates arrive only while this
	 * screen exists.
	 */
	private final BroadcastReceiver updateReceiver = new RecentsUpdateReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recents_activity);
		allCallsText = (TextView) findViewById(R.id.recents_allcalls_tv);
		missedCallsText = (TextView) findViewById(R.id.recents_missedcalls_tv);
		removeLogsButton = (Button) findViewById(R.id.recents_removecalllogs_img);
		callHistoryButton = (Button) findViewById(R.id.recents_callhistory_btn);
		noRecentsText = (TextView) findViewById(R.id.norecents_found_tv);
		callHistoryButton.setVisibility(View.VISIBLE);
		allCallsText.setOnClickListener(this);
		missedCallsText.setOnClickListener(this);
		removeLogsButton.setOnClickListener(this);
		callHistoryButton.setOnClickListener(this);
		callLogDb = new CallLogDatabase(getApplicationContext());
		adapter = new RecentsAdapter(this, callItems);
		// The adapter opens the raw preferences file whose open-row flag the Details button clears.
		openOwner.prefs = adapter.prefs;
		setListAdapter(adapter);
		// An AsyncTask can be executed only once. This one is started at the end of onCreate,
		// after the listeners and receiver are set up.
		FetchCallLogTask task = new FetchCallLogTask();
		getListView().setOnItemClickListener(new RecentsItemClickListener(task));
		getListView().setOnItemLongClickListener(new RecentsItemLongClickListener(task));
		registerReceiver(updateReceiver, new IntentFilter(getPackageName() + ".RECENTUPDATE"));
		task.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from adding a contact: the number now shows with its name.
		if (requestCode == RecentsWebcdr.ADD_CONTACT_REQUEST_CODE) {
			// Posted so the refresh runs on a later pass of the UI thread, not inside the result
			// callback.
			getListView().post(new RefreshRunnable(new RefreshOwner()));
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recents_allcalls_tv:
			// The filter lives in Home, so it outlives this screen. The fetch task and the delete
			// dialog read it from there.
			Home.recentsFilter = "All";
			refreshList(Home.recentsFilter);
			break;
		case R.id.recents_missedcalls_tv:
			Home.recentsFilter = CallLogQuery.MISSED;
			refreshList(Home.recentsFilter);
			break;
		case R.id.recents_removecalllogs_img:
			showDeleteDialog();
			break;
		case R.id.recents_callhistory_btn:
			// The server's call history is fetched only while this flag is set.
			Home.isActive = true;
			startActivity(new Intent(this, RecentsWebcdr.class));
			break;
		default:
			break;
		}
	}

	/** Asks before deleting the calls of the current filter: all of them, or the missed ones. */
	void showDeleteDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Any filter other than "Missed" is treated as all calls.
		boolean missed = CallLogQuery.MISSED.equals(Home.recentsFilter);
		((TextView) dialog.findViewById(R.id.tv_alert_title)).setText(missed ? R.string.recents_delete_missed : R.string.recents_delete_all);
		// The filter is passed by value now, so the delete uses the filter shown when the dialog
		// opened.
		dialog.findViewById(R.id.btn_alert_ok).setOnClickListener(new DeleteDialogClickListener(this, dialog, Home.recentsFilter, null));
		dialog.findViewById(R.id.btn_alert_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	/** Reloads the list with the filter ("Missed" keeps missed calls only). */
	void refreshList(String filter) {
		// This runs the query on the calling thread, unlike FetchCallLogTask.
		showCalls(CallLogQuery.query(this, filter));
	}

	void showCalls(ArrayList<CallLogEntry> entries) {
		boolean missed = CallLogQuery.MISSED.equals(Home.recentsFilter);
		allCallsText.setBackgroundColor(missed ? Color.TRANSPARENT : getResources().getColor(R.color.accent));
		missedCallsText.setBackgroundColor(missed ? getResources().getColor(R.color.accent) : Color.TRANSPARENT);
		recentCalls = entries;
		callItems.clear();
		callItems.addAll(entries);
		adapter.notifyDataSetChanged();
		// An empty result shows the "no recents" text in place of the list.
		noRecentsText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
	}

	void makeCall(String number) {
		RecentsWebcdr.makeCall(this, number);
	}

	void handleItemClick(int position) {
		// Posted so the call starts after the current click handling has finished.
		getListView().post(new RecentCallRunnable(this, position));
	}

	/** Loads the call log with the current filter off the main thread. */
	class FetchCallLogTask extends AsyncTask<Void, Void, ArrayList<CallLogEntry>> {
		final RecentsActivity outer = RecentsActivity.this;

		@Override
		protected ArrayList<CallLogEntry> doInBackground(Void... params) {
			// The filter is read when the task runs, not when it was created.
			return CallLogQuery.query(outer, Home.recentsFilter);
		}

		@Override
		protected void onPostExecute(ArrayList<CallLogEntry> entries) {
			// onPostExecute runs on the main thread, so the views may be updated here.
			outer.showCalls(entries);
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
