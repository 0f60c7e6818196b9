package com.vx.ui.incall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jazagold.app.R;

/**
 * Picks where the call's audio goes: phone, speaker or Bluetooth (when a headset is there). The
 * choice goes back to the in-call screen as the result "route"; the screen closes with the call.
 */
public class InCallMediaControl extends Activity implements View.OnClickListener {
	/**
	 * Set in onCreate so other code can reach the open screen; it is null once that screen is
	 * destroyed.
	 */
	static InCallMediaControl mediaActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incall_media);
		mediaActivity = this;
		findViewById(R.id.media_phone_btn).setOnClickListener(this);
		findViewById(R.id.media_speaker_btn).setOnClickListener(this);
		View bluetooth = findViewById(R.id.media_bluetooth_btn);
		bluetooth.setOnClickListener(this);
		// The Bluetooth button stays disabled unless the caller passes "bluetooth" as true.
		bluetooth.setEnabled(getIntent().getBooleanExtra("bluetooth", false));
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already own the reference, so only the instance still stored clears
		// it.
		if (mediaActivity == this) {
			mediaActivity = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any view other than the speaker or Bluetooth button selects "phone".
		String route = (id == R.id.media_speaker_btn) ? "speaker" : (id == R.id.media_bluetooth_btn) ? "bluetooth" : "phone";
		setResult(RESULT_OK, new Intent().putExtra("route", route));
		finish();
	}
}
