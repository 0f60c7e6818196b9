package com.vx.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.jazagold.app.R;
import com.vx.ui.Home;

/**
 * Shows the ongoing-call notification and the missed-call notification. The running instance is
 * reached through getInstance() while the service is up.
 */
public class NotificationService extends Service {
	/**
	 * Each kind has a fixed id, so a new notify replaces the earlier notification of that kind
	 * instead of adding one.
	 */
	static final int CALL_NOTIFICATION = 1;
	static final int MISSED_NOTIFICATION = 2;
	static final String CHANNEL = "calls";

	private static NotificationService instance;
	private NotificationManager manager;
	private String status = "";
	private String number = "";

	public static NotificationService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Channels exist only from API 26; builder() posts to the same CHANNEL id, so the two must
		// stay equal.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Set last, so getInstance() never returns an instance whose manager is still unset.
		instance = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// Clears the missed-call notification too, not only the call one.
		cancelAll();
		instance = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Shows the call notification with the last status and number, timed from the connect. */
	public void show() {
		Notification.Builder builder = builder(android.R.drawable.sym_call_outgoing)
				.setContentTitle(status.length() > 0 ? status : getString(R.string.app_name))
				.setContentText(number)
				.setOngoing(true);
		// connectedAt becomes the notification time, so it must be in epoch milliseconds; without
		// it the chronometer is left off.
		if (Home.callTimer != null && Home.callTimer.connectedAt > 0) {
			builder.setWhen(Home.callTimer.connectedAt).setUsesChronometer(true);
		}
		manager.notify(CALL_NOTIFICATION, builder.build());
	}

	/** Keeps the status and, when one is given, the number for the next show(). */
	public void update(String status, String number) {
		// A null status clears it, which stops refresh() from showing again; a null number keeps
		// the previous one.
		this.status = status == null ? "" : status;
		if (number != null) {
			this.number = number;
		}
	}

	/** Forgets the status and number of the call that ended. */
	public void dismiss() {
		status = "";
		number = "";
	}

	public void cancel() {
		cancelCallNotification();
	}

	public void cancelCallNotification() {
		manager.cancel(CALL_NOTIFICATION);
	}

	public void cancelAll() {
		manager.cancelAll();
	}

	public void showMissedCallNotification(String number) {
		manager.notify(MISSED_NOTIFICATION, builder(android.R.drawable.stat_notify_missed_call)
				.setContentTitle("Missed call")
				.setContentText(number)
				.setAutoCancel(true)
				.build());
	}

	/** Shows the call notification again while a call is up, after the network changed. */
	public void refresh() {
		// An empty status, as after dismiss() or update(null, ...), means no call, so nothing is
		// shown.
		if (status.length() > 0) {
			show();
		}
	}

	private Notification.Builder builder(int icon) {
		Intent intent = new Intent(this, Home.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Both kinds use request code 0 and the same intent, so they share one PendingIntent.
		PendingIntent content = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26
				? new Notification.Builder(this, CHANNEL) : new Notification.Builder(this);
		return builder.setSmallIcon(icon).setContentIntent(content);
	}
}
