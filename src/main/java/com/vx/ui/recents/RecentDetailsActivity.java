package com.vx.ui.recents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.calllog.CallLogQuery;

/**
 * One number of the call log: its name, the number and each of its calls, newest first. The Call
 * button and every row call the number.
 */
public class RecentDetailsActivity extends Activity {
	String contactNumber;
	String contactName;
	boolean contactFound;
	ListView callsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent_details);
		Intent intent = getIntent();
		contactName = intent.getStringExtra("Recentslist_contactName");
		contactNumber = intent.getStringExtra("Recentslist_contactnumber");
		// If the extra is missing, the number is treated as not in the contacts and its name is
		// hidden.
		contactFound = intent.getBooleanExtra("Recentslist_contactfound", false);
		TextView nameText = (TextView) findViewById(R.id.recent_details_name_tv);
		nameText.setText(contactName);
		// A number not in the contacts has itself as its name, so only the number is shown.
		nameText.setVisibility(contactFound ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.recent_details_number_tv)).setText(contactNumber);
		findViewById(R.id.recent_details_call_btn).setOnClickListener(new RecentDetailsClickListener(this));
		callsList = (ListView) findViewById(R.id.recent_details_listview);
		// This number's calls are queried on the main thread while the screen is created.
		callsList.setAdapter(new RecentsAdapter(this, CallLogQuery.queryNumber(this, contactNumber)));
		callsList.setOnItemClickListener(new RecentDetailsItemClickListener(this));
	}

	/**
	 * The Call button and every row call through here. Placing the call goes through the
	 * call-history screen's helper.
	 */
	void makeCall(String number) {
		RecentsWebcdr.makeCall(this, number);
	}
}
