/*
 * Calls the activity's showBluetoothUi(false) as soon as a "show_bluetooth" broadcast arrives.
 * This is the same call the Bluetooth delay thread makes five seconds after a link comes up. Other
 * actions are ignored.
 */
package com.vx.ui.incall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ShowBluetoothReceiver extends BroadcastReceiver {
    final InCallCardActivity activity;

    ShowBluetoothReceiver(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("show_bluetooth")) {
            Log.i(activity.tag, "showBluetooth receiver called");
            activity.showBluetoothUi(false);
        }
    }

}
