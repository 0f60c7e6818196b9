package com.vx.ui.incall;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.media.AudioManager;

/**
 * Whether a Bluetooth headset is there, and the call's audio on it (SCO) on or off.
 */
class BluetoothHelper {
	AudioManager audioManager;
	boolean headsetConnected;
	/** Bluetooth audio as last chosen; BluetoothStateReceiver applies it again on audio changes. */
	boolean scoEnabled;

	BluetoothHelper(AudioManager audioManager) {
		this.audioManager = audioManager;
		// Read once here; later changes come in through setHeadsetConnected.
		headsetConnected = isHeadsetOn();
	}

	void setHeadsetConnected(boolean connected) {
		headsetConnected = connected;
	}

	void setBluetoothOn(boolean on) {
		scoEnabled = on;
		if (on) {
			audioManager.startBluetoothSco();
		} else {
			audioManager.stopBluetoothSco();
		}
		// Applied after the SCO link is started or stopped.
		audioManager.setBluetoothScoOn(on);
	}

	static boolean isHeadsetOn() {
		// Null on a device with no Bluetooth, which counts as no headset.
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null
				&& adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
	}
}
