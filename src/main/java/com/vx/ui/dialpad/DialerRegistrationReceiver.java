package com.vx.ui.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the account's registration status on the Numpad from RegistrationStatus broadcasts.
 */
class DialerRegistrationReceiver extends BroadcastReceiver {
    final DialerActivity activity;

    DialerRegistrationReceiver(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 when the broadcast carries no RegStatus; showRegistration treats it as a failure
        // code.
        activity.showRegistration(intent.getIntExtra("RegStatus", -1));
    }
}
