/*
 * Checks that losing and regaining the network, sent as connectivity broadcasts, changes the app's
 * registration state. It also checks that the balance lookup returns an empty string when the
 * login is refused or the server cannot be reached.
 */
package com.vx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.AppTestCase;

import org.junit.Test;

public class NetworkStatusTest extends AppTestCase {

    @Test
    public void connectivityChangeReachesHome() throws Exception {
        loginFromStart(USER, PASSWORD);
        // 99 is only the default for a missing RegStatus extra, so a missing extra fails the
        // check.
        assertEquals(200, lastRegistration().getIntExtra("RegStatus", 99));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the broadcast leads to a registration status of -2.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertEquals(-2, lastRegistration().getIntExtra("RegStatus", 99));
        // The Numpad shows it and no longer counts as registered.
        assertEquals("Not registered: no network", new PreferenceStore(app).getString("Registration"));

        // Back online, Home unregisters and registers the same account again.
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The unregister and the new register both run within this wait.
        idle(1000);
        assertEquals(200, lastRegistration().getIntExtra("RegStatus", 99));
        // The same account comes back under account id 0 and with the same user.
        assertEquals(0, lastRegistration().getIntExtra("AccountID", -1));
        assertEquals(USER, ShadowVoxEngineJNI.registeredUser());
        assertEquals("Registered", new PreferenceStore(app).getString("Registration"));
    }

    @Test
    public void balanceIsEmptyWhenRefusedOrUnreachable() {
        assertEquals("", AppConfig.getBalance(AppConfig.balanceEndpoint, USER, "wrong"));
        // Nothing is expected to listen on port 1, so the unreachable case also yields no text.
        assertFalse(AppConfig.getBalance("http://127.0.0.1:1/balance", USER, PASSWORD).length() > 0);
    }
}
