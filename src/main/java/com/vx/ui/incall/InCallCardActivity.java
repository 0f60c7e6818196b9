package com.vx.ui.incall;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import com.vx.utils.PreferenceStore;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_CallInfo;

public class InCallCardActivity extends Activity {
	static int callStatus;
	static int callDuration;
	public static long callStartTime;
	String tag = "InCallCardActivity";
	EditText dtmfInput;
	TextView statusText;
	View incomingCallLayout, timerLayout;
	Chronometer callChronometer;
	boolean chronoRunning;
	Button transferButton, holdButton, muteButton, speakerButton, keypadButton, bluetoothButton;
	String callDirection = "";
	boolean incomingCall;
	VX_CallInfo callInfo;
	String remoteNumber;
	AudioManager audioManager;
	String statusMessage;
	int callCount;
	PreferenceStore preferences;
	BluetoothHelper bluetoothHelper;

	static void sendDtmf(InCallCardActivity activity, String digit) {
	}

	static void setBluetoothAudio(InCallCardActivity activity, boolean on) {
	}

	void showBluetoothUi(boolean show) {
	}

	void updateCallInfo(SWIGTYPE_p__VX_ERROR error) {
	}

	void updateCallType(int callType) {
	}
}
