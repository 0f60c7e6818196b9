package com.vx.utils;

import android.content.Context;

import com.vx.ui.SplashActivity;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_CallInfo;
import vx.plt.VoxEngine;

/**
 * Times the current call from its connect, for the call notification's chronometer.
 */
public class CallTimer {
	final Context context;
	/** Wall-clock time at which the current call connected; 0 while no call is connected. */
	long connectedAt = 0;

	public CallTimer(Context context) {
		this.context = context;
	}

	/** Takes the connect time of the current call from the engine, or clears it. */
	public void update() {
		SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
		VX_CallInfo info = new VX_CallInfo();
		if (VoxEngine.JNI_VX_IsAppInitialized(error) && VoxEngine.JNI_VX_GetCallCount(error) > 0) {
			// The info is read for SplashActivity.currentCallId, not for whichever call is newest.
			VoxEngine.JNI_VX_GetCallInfo(SplashActivity.currentCallId, info, error);
		}
		if (info.getCallState() == 5) {
			// The connect time is backdated by the engine's duration in seconds. For example, 90
			// seconds connected at time T gives T minus 90000 ms.
			connectedAt = System.currentTimeMillis() - info.getConnect_duration() * 1000L;
		} else {
			connectedAt = 0;
		}
	}

	public void stop() {
		connectedAt = 0;
	}
}
