/*
 * Forwards a registration result as the package-scoped RegistrationStatus broadcast carrying the
 * status and account ID, then stores islogin as true. The flag is set for any status value, not
 * just success, and it is skipped when sending throws.
 */
package com.vx.ui;

import android.content.Intent;

class HomeRegStatusRunnable implements Runnable {
    final Home.AppCallback owner;
    final int regStatus;
    final int accountId;

    HomeRegStatusRunnable(Home.AppCallback owner, int regStatus, int accountId) {
        super();
        this.owner = owner;
        this.regStatus = regStatus;
        this.accountId = accountId;
    }

    public void run() {
        try {
            Intent intent = new Intent(Home.packageName
                    + ".RegistrationStatus");

            intent.putExtra("RegStatus", regStatus);
            intent.putExtra("AccountID", accountId);

            owner.home.sendBroadcast(intent);
            Home.prefs.putBoolean("islogin", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
