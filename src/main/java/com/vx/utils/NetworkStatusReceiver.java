package com.vx.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the system's connectivity change into the app's "<package>.NetworkStatus" broadcast,
 * whose NetworkStatus extra tells whether the network is up.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is built from the package name, so receivers must register for that same
		// prefixed string.
		Intent status = new Intent(context.getPackageName() + ".NetworkStatus");
		status.putExtra("NetworkStatus", Encryptor.isNetworkAvailable(context));
		context.sendBroadcast(status);
	}
}
