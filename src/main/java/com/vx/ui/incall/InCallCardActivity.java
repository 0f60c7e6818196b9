/*
 * Builds one call screen from the launching intent's ISCall, ContactNum and CallID or callID
 * extras, sets Home.callType for the log entry and marks CallState busy. Button taps go to
 * onClick, which calls the VoxEngine JNI functions; end, hold and transfer act on
 * SplashActivity.currentCallId, while answer and decline use the callId taken from the intent.
 * Four receivers are registered in onCreate and unregistered in onDestroy, so they live as long as
 * the screen. On destroy, the engine's call count decides whether call state is cleared or the
 * call goes on without this screen.
 */
package com.vx.ui.incall;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jazagold.app.R;
import com.vx.ui.Home;
import com.vx.ui.SplashActivity;
import com.vx.utils.CallState;
import com.vx.utils.NotificationService;
import com.vx.utils.PreferenceStore;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_CallInfo;
import vx.plt.VoxEngine;

/**
 * The screen of a call placed ("outgoing"), ringing ("income") or reopened ("notification").
 * CallStatusReceiver drives it from the call status broadcasts; its buttons act on the current
 * call through the engine.
 */
public class InCallCardActivity extends Activity implements View.OnClickListener {
	/**
	 * Request code for InCallMediaControl; onActivityResult acts only on this code with RESULT_OK.
	 */
	static final int MEDIA_REQUEST = 1;
	/**
	 * Hash comes before star here; the listener array in onCreate uses the same order, pairing
	 * each id with its digit.
	 */
	static final int[] DTMF_KEYS = { R.id.incall_key0, R.id.incall_key1, R.id.incall_key2, R.id.incall_key3,
			R.id.incall_key4, R.id.incall_key5, R.id.incall_key6, R.id.incall_key7, R.id.incall_key8,
			R.id.incall_key9, R.id.incall_keyhash, R.id.incall_keystar };
	static int callStatus;
	static int callDuration;
	/** When the last call began, and again when it connected; Home logs it as the call's time. */
	public static long callStartTime;
	String tag = "InCallCardActivity";
	EditText dtmfInput, transferInput;
	TextView statusText, numberText;
	View incomingCallLayout, timerLayout, keypadLayout, transferLayout;
	Chronometer callChronometer;
	boolean chronoRunning;
	Button transferButton, holdButton, muteButton, speakerButton, keypadButton, bluetoothButton;
	String callDirection = "";
	boolean incomingCall;
	int callId;
	VX_CallInfo callInfo;
	String remoteNumber;
	AudioManager audioManager;
	String statusMessage;
	int callCount;
	PreferenceStore preferences;
	BluetoothHelper bluetoothHelper;
	/**
	 * One error holder passed to every engine call made here and to the DTMF watcher.
	 */
	final SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
	private final BroadcastReceiver callStatusReceiver = new CallStatusReceiver(this);
	private final BroadcastReceiver endCallReceiver = new EndCallReceiver(this);
	private final BroadcastReceiver showBluetoothReceiver = new ShowBluetoothReceiver(this);
	private final BroadcastReceiver bluetoothStateReceiver = new BluetoothStateReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incall);
		preferences = new PreferenceStore(this);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		bluetoothHelper = new BluetoothHelper(audioManager);
		numberText = (TextView) findViewById(R.id.incall_number_tv);
		statusText = (TextView) findViewById(R.id.incall_status_tv);
		timerLayout = findViewById(R.id.incall_timer_layout);
		callChronometer = (Chronometer) findViewById(R.id.incall_chronometer);
		incomingCallLayout = findViewById(R.id.incall_incoming_layout);
		keypadLayout = findViewById(R.id.incall_keypad_layout);
		transferLayout = findViewById(R.id.incall_transfer_layout);
		dtmfInput = (EditText) findViewById(R.id.incall_dtmf_et);
		transferInput = (EditText) findViewById(R.id.incall_transfer_et);
		muteButton = (Button) findViewById(R.id.incall_mute_btn);
		holdButton = (Button) findViewById(R.id.incall_hold_btn);
		speakerButton = (Button) findViewById(R.id.incall_speaker_btn);
		keypadButton = (Button) findViewById(R.id.incall_keypad_btn);
		transferButton = (Button) findViewById(R.id.incall_transfer_btn);
		bluetoothButton = (Button) findViewById(R.id.incall_bluetooth_btn);
		for (View button : new View[] { muteButton, holdButton, speakerButton, keypadButton, transferButton,
				bluetoothButton, findViewById(R.id.incall_end_btn), findViewById(R.id.incall_answer_btn),
				findViewById(R.id.incall_decline_btn), findViewById(R.id.incall_transfer_go_btn) }) {
			button.setOnClickListener(this);
		}
		View.OnClickListener[] keys = { new DialKey0ClickListener(this), new DialKey1ClickListener(this),
				new DialKey2ClickListener(this), new DialKey3ClickListener(this), new DialKey4ClickListener(this),
				new DialKey5ClickListener(this), new DialKey6ClickListener(this), new DialKey7ClickListener(this),
				new DialKey8ClickListener(this), new DialKey9ClickListener(this), new DialKeyHashClickListener(this),
				new DialKeyStarClickListener(this) };
		// keys[i] is bound to DTMF_KEYS[i], so both arrays must keep the same length and order; a
		// mismatch binds the wrong digit or throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keys.length; i++) {
			findViewById(DTMF_KEYS[i]).setOnClickListener(keys[i]);
		}
		View backspace = findViewById(R.id.incall_backspace_btn);
		backspace.setOnClickListener(new BackspaceClickListener(this));
		backspace.setOnLongClickListener(new ClearInputLongClickListener(this));
		dtmfInput.addTextChangedListener(new DtmfTextWatcher(this, error));

		Intent intent = getIntent();
		// Without ISCall, callDirection keeps its empty default and falls to the error branch
		// below.
		if (intent.getStringExtra("ISCall") != null) {
			callDirection = intent.getStringExtra("ISCall");
		}
		remoteNumber = intent.getStringExtra("ContactNum");
		// A string CallID extra wins and is parsed, throwing NumberFormatException if not numeric;
		// otherwise the int callID extra, otherwise the id SplashActivity last stored. E.g. CallID
		// "4" gives 4 even when callID is 7.
		callId = intent.hasExtra("CallID") ? Integer.parseInt(intent.getStringExtra("CallID"))
				: intent.getIntExtra("callID", SplashActivity.currentCallId);
		numberText.setText(remoteNumber);
		callStartTime = System.currentTimeMillis();
		// Compared ignoring case, so "Income" or "OUTGOING" also match.
		if (callDirection.equalsIgnoreCase("income")) {
			// Missed unless answered (CallStatusReceiver sets 1 on connect) or declined (5).
			Home.callType = 3;
			incomingCallLayout.setVisibility(View.VISIBLE);
			statusText.setText("Incoming Call");
		} else if (callDirection.equalsIgnoreCase("outgoing")) {
			Home.callType = 2;
			statusText.setText("Calling...");
		} else {
			// Any other value, such as notification, leaves Home.callType unchanged and hands the
			// error holder to ShowErrorRunnable.
			runOnUiThread(new ShowErrorRunnable(this, error));
		}
		CallState.isCallInProgress = true;
		// Stored under CallCount; updateCallInfo refreshes it and onDestroy sets it to 0 once no
		// call remains.
		callCount = VoxEngine.JNI_VX_GetCallCount(error);
		preferences.putInt("CallCount", callCount);
		// Audio goes into communication mode before any status arrives; updateCallInfo sets it
		// again on connect.
		audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

		registerReceiver(callStatusReceiver, new IntentFilter(getPackageName() + ".CallStatus"));
		// finish_Call and show_bluetooth are plain action names, unlike CallStatus, which carries
		// the package prefix.
		registerReceiver(endCallReceiver, new IntentFilter("finish_Call"));
		registerReceiver(showBluetoothReceiver, new IntentFilter("show_bluetooth"));
		// ACL connects, disconnects and headset audio changes all go to the one Bluetooth
		// receiver.
		IntentFilter bluetoothFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
		bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		bluetoothFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
		registerReceiver(bluetoothStateReceiver, bluetoothFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(callStatusReceiver);
		unregisterReceiver(endCallReceiver);
		unregisterReceiver(showBluetoothReceiver);
		unregisterReceiver(bluetoothStateReceiver);
		// Zero calls left means everything is reset: the in-progress flag, the stored count, the
		// speaker and the notification. Otherwise the isNotificaitonConference flag is set so Home
		// can reopen the screen.
		if (VoxEngine.JNI_VX_GetCallCount(error) == 0) {
			CallState.isCallInProgress = false;
			preferences.putInt("CallCount", 0);
			setSpeaker(false);
			runOnUiThread(new StopNotificationRunnable(this));
		} else {
			// The call goes on without its screen: Home reopens it when it comes to the front.
			preferences.putBoolean("isNotificaitonConference", true);
		}
		// A route chooser left open would outlive the call screen, so it is finished too.
		if (InCallMediaControl.mediaActivity != null) {
			InCallMediaControl.mediaActivity.finish();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		int current = SplashActivity.currentCallId;
		if (id == R.id.incall_end_btn) {
			// While the answer and decline buttons show, end means decline with 486 rather than
			// release, so the call is logged as declined.
			if (incomingCallLayout.getVisibility() == View.VISIBLE) {
				decline();
			} else {
				VoxEngine.JNI_VX_ReleaseCall(current, error);
			}
		} else if (id == R.id.incall_answer_btn) {
			incomingCallLayout.setVisibility(View.GONE);
			statusText.setText("Connecting..");
			// 200 is SIP OK, which accepts the call; the connected layout appears later through
			// updateCallInfo.
			VoxEngine.JNI_VX_AnswerCall(callId, 200, error);
		} else if (id == R.id.incall_decline_btn) {
			decline();
		} else if (id == R.id.incall_mute_btn) {
			// The button's selected state is the toggle's only memory: it flips after the engine
			// call, so selected means muted.
			boolean mute = !muteButton.isSelected();
			if (mute) {
				VoxEngine.JNI_VX_MuteCall(error);
			} else {
				VoxEngine.JNI_VX_UnMuteCall(error);
			}
			muteButton.setSelected(mute);
		} else if (id == R.id.incall_hold_btn) {
			// Same pattern as mute: selected means held, and it flips after the engine call.
			boolean hold = !holdButton.isSelected();
			if (hold) {
				VoxEngine.JNI_VX_HoldCall(current, error);
			} else {
				VoxEngine.JNI_VX_ResumeCall(current, error);
			}
			holdButton.setSelected(hold);
		} else if (id == R.id.incall_speaker_btn) {
			// Toggles from the audio manager's real state rather than the button, so it stays
			// right if the route changed elsewhere.
			setSpeaker(!audioManager.isSpeakerphoneOn());
		} else if (id == R.id.incall_keypad_btn) {
			keypadLayout.setVisibility(keypadLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == R.id.incall_transfer_btn) {
			transferLayout.setVisibility(transferLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == R.id.incall_transfer_go_btn) {
			String number = transferInput.getText().toString().trim();
			if (number.length() == 0) {
				Toast.makeText(getApplicationContext(), R.string.enter_number, Toast.LENGTH_SHORT).show();
			} else {
				// The target is built as sip:number@switchip, e.g. 1234 with switchip host gives
				// sip:1234@host.
				VoxEngine.JNI_VX_TransferCall(current, "sip:" + number + "@" + preferences.getString("switchip"), error);
			}
		} else if (id == R.id.incall_bluetooth_btn) {
			showBluetoothUi(true);
		}
	}

	/** Rejects the ringing call as busy; Home logs it as declined. */
	void decline() {
		// Set before the engine is told, so the declined type is already in place when the call
		// ends.
		Home.callType = 5;
		incomingCallLayout.setVisibility(View.GONE);
		// 486 is SIP Busy Here, so the caller is told the line is busy.
		VoxEngine.JNI_VX_AnswerCall(callId, 486, error);
	}

	/** The speaker's state is kept for Home, which turns it on again after a GSM call. */
	void setSpeaker(boolean on) {
		audioManager.setSpeakerphoneOn(on);
		speakerButton.setSelected(on);
		// Stored so Home can turn the speaker back on after a GSM call.
		preferences.putBoolean("incallspeaker", on);
	}

	/** The route picked in InCallMediaControl. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MEDIA_REQUEST && resultCode == RESULT_OK) {
			String route = data.getStringExtra("route");
			// Bluetooth is set first, then speaker: a route of speaker turns Bluetooth off and the
			// speaker on, bluetooth turns the speaker off, and any other value turns both off.
			setBluetoothAudio(this, "bluetooth".equals(route));
			setSpeaker("speaker".equals(route));
		}
	}

	/** Adds the digit to the DTMF field, whose DtmfTextWatcher sends it. */
	static void sendDtmf(InCallCardActivity activity, String digit) {
		// Appending fires the watcher's text change; the digit also stays visible in the field.
		activity.dtmfInput.append(digit);
	}

	static void setBluetoothAudio(InCallCardActivity activity, boolean on) {
		activity.bluetoothHelper.setBluetoothOn(on);
		activity.bluetoothButton.setSelected(on);
	}

	/**
	 * Takes the headset's state again and, if Bluetooth audio was chosen and the headset is there,
	 * routes the call to it; with show, opens the audio route choice.
	 */
	void showBluetoothUi(boolean show) {
		bluetoothHelper.setHeadsetConnected(BluetoothHelper.isHeadsetOn());
		// Bluetooth stays on only if chosen and the headset is connected now. Because
		// setBluetoothOn stores its argument, a headset that has gone also clears scoEnabled,
		// dropping the choice.
		setBluetoothAudio(this, bluetoothHelper.headsetConnected && bluetoothHelper.scoEnabled);
		if (show) {
			Intent intent = new Intent(this, InCallMediaControl.class);
			// Tells the chooser whether a headset is connected at this moment.
			intent.putExtra("bluetooth", bluetoothHelper.headsetConnected);
			startActivityForResult(intent, MEDIA_REQUEST);
		}
	}

	/** Shows the current call, e.g. the one left after another ended. */
	void updateCallInfo(SWIGTYPE_p__VX_ERROR error) {
		callInfo = new VX_CallInfo();
		VoxEngine.JNI_VX_GetCallInfo(SplashActivity.currentCallId, callInfo, error);
		callCount = VoxEngine.JNI_VX_GetCallCount(error);
		preferences.putInt("CallCount", callCount);
		String remote = callInfo.getRemote_info();
		// Takes the user part between the first ':' and the first '@', e.g. sip:1234@host gives
		// 1234. With no ':' indexOf gives -1, so 1234@host also passes and gives 1234; a null
		// remote, or no '@' after the ':', keeps the old number.
		if (remote != null && remote.indexOf('@') > remote.indexOf(':')) {
			remoteNumber = remote.substring(remote.indexOf(':') + 1, remote.indexOf('@'));
			numberText.setText(remoteNumber);
		}
		// Only engine call state 5 switches the screen to the connected layout.
		if (callInfo.getCallState() == 5) {
			statusText.setText("In Call");
			incomingCallLayout.setVisibility(View.GONE);
			timerLayout.setVisibility(View.VISIBLE);
			// The base is moved back by the connect duration in seconds, so a reopened screen
			// resumes the count; e.g. 30 seconds connected shows 00:30 at once.
			callChronometer.setBase(SystemClock.elapsedRealtime() - callInfo.getConnect_duration() * 1000L);
			callChronometer.start();
			chronoRunning = true;
			for (View button : new View[] { holdButton, muteButton, speakerButton, keypadButton, transferButton }) {
				button.setEnabled(true);
			}
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			NotificationService notification = NotificationService.getInstance();
			// getInstance can return null, in which case the notification is left alone.
			if (notification != null) {
				notification.update("In Call", remoteNumber);
				notification.show();
			}
		}
	}

	/** After a call ended with another left, the screen goes on as the given type's direction. */
	void updateCallType(int callType) {
		// 1 maps to income and any other value to outgoing, which changes how end and decline
		// behave afterwards.
		incomingCall = callType == 1;
		callDirection = incomingCall ? "income" : "outgoing";
	}
}
