package com.vx.ui.incall;

import android.media.AudioManager;

class BluetoothHelper {
	AudioManager audioManager;
	boolean headsetConnected;
	boolean scoEnabled;

	void setHeadsetConnected(boolean connected) {
		headsetConnected = connected;
	}
}
