/*
 * Reacts to the app's network status broadcast, but only while the native engine reports that it
 * is initialized. When the network comes up, it marks the balance for a refresh, refreshes the
 * notification, hangs up and releases engine calls, broadcasts RegStatus 0 and re-registers the
 * stored account. When the network goes down, it broadcasts RegStatus -2, refreshes the
 * notification, stops the call timer and hangs up.
 */
package com.vx.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vx.utils.NotificationService;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VoxEngine;

class HomeNetworkReceiver extends BroadcastReceiver {
    final Home home;

    HomeNetworkReceiver(Home home) {
        super();
        this.home = home;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean status = intent.getBooleanExtra("NetworkStatus", false);
        Log.i(Home.logTag, "Home OnnetworkCb="+status);
        SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();
        boolean initFlag = VoxEngine.JNI_VX_IsAppInitialized(error);
        // This check comes first, so a broadcast that arrives after shutdown changes nothing, not
        // even accountId.
        if (!initFlag) {
            Log.i(Home.logTag, "In Home.OnnetworkCb="+status+"Exiting as App has shutdown");
            return;
        }
        // Read again on every event, so the re-registration below uses the latest stored account.
        home.accountId = Home.prefs.getInt("AccountID");

        if (status) {
            try {
                Home.prefs.putBoolean("isbalancehit", true);
                NotificationService ref = NotificationService.getInstance();
                if (ref != null)
                    ref.refresh();

                // Home's own hang-up runs first; then any calls the engine still counts are
                // released.
                home.hangUpAll();
                try {
                    // Initialization is checked again before each engine step. A failure in this
                    // block is only printed, and registration still goes ahead.
                    initFlag = VoxEngine.JNI_VX_IsAppInitialized(error);
                    if (true == initFlag) {
                        int callcount = VoxEngine.JNI_VX_GetCallCount(error);
                        if (callcount > 0)
                            VoxEngine.JNI_VX_ReleaseAllCalls(error);
                        // The two-second pause runs whenever the engine is initialized, even with
                        // no calls, and it blocks the thread running onReceive.
                        Thread.sleep(2000);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Listeners receive RegStatus 0 with AccountID 0 before re-registration, so the
                // account reads as unregistered until a new RegistrationStatus arrives.
                Intent intentreg = new Intent(Home.packageName + ".RegistrationStatus");
                intentreg.putExtra("RegStatus", 0);
                intentreg.putExtra("AccountID", 0);
                home.sendBroadcast(intentreg);
                SplashActivity.splashShown = false;

                initFlag = VoxEngine.JNI_VX_IsAppInitialized(error);
                if (true == initFlag) {
                    // Unregistering the engine's account id, AccID, first means registerAccount
                    // always starts from a clean account state rather than stacking registrations.
                    VoxEngine.JNI_VX_UnRegisterAccount(Home.prefs.getInt("AccID"), error);
                    // Registration uses the value read from the AccountID key, not the AccID key
                    // passed to the unregister call above.
                    Home.registerAccount(home.accountId);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {

            try {

                try {
                    Intent intentreg = new Intent(Home.packageName + ".RegistrationStatus");
                    // RegStatus -2 is sent only on network loss, and 0 only on reconnect, so
                    // listeners can tell the two apart.
                    intentreg.putExtra("RegStatus", -2);
                    intentreg.putExtra("AccountID", 0);
                    home.sendBroadcast(intentreg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                NotificationService ref = NotificationService.getInstance();
                if (ref != null)
                    ref.refresh();

                // The static call timer may be null when no call has started it, and it is stopped
                // before the calls are hung up.
                if (Home.callTimer != null) {
                    Home.callTimer.stop();
                }
                home.hangUpAll();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }
}
