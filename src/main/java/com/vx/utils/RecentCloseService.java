package com.vx.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VoxEngine;

/**
 * Started with Home; when the user closes the app from the recent tasks, it ends the calls,
 * shuts the engine down and clears the notifications.
 */
public class RecentCloseService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// Null when the notification service was never created or is already destroyed.
		NotificationService notificationService = NotificationService.getInstance();
		if (notificationService != null) {
			notificationService.cancelAll();
		}
		// A new error handle carries address 0.
		SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
		// Calls are released before the shutdown; neither runs unless the engine was initialized.
		if (VoxEngine.JNI_VX_IsAppInitialized(error)) {
			VoxEngine.JNI_VX_ReleaseAllCalls(error);
			VoxEngine.JNI_VX_ShutdownApp(error);
		}
		stopSelf();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
