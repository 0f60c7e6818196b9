/*
 * Drives the app from its first screen through login, an offline start and leaving Home.
 * Robolectric's shadows supply the latest dialog and the next started activity, and
 * ShadowVoxEngineJNI reports the registered user. idle advances the main looper so that delayed
 * steps run. Each alert is read through its title view and closed with its OK or Cancel button.
 * dialogText is also called from SettingsTabTest.
 */
package com.vx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.stubs.ShadowVoxEngineJNI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** First start to registration, an offline start, and leaving Home. */
public class FirstStartTest extends AppTestCase {

    /**
     * The alerts show their message in the title view, so the message is read from there. The
     * method is package-private and static so other tests in com.vx.ui can call it without an
     * instance.
     */
    static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString();
    }

    @Test
    public void loginAsksForEmptyFieldsThenRegisters() throws Exception {
        launch();
        // The splash moves on only after its delay, so the clock is advanced by exactly that delay
        // before the login screen is expected.
        idle(SplashActivity.SPLASH_DELAY);
        LoginActivity login = next(LoginActivity.class);
        // Both fields are still empty, so the user name check fires and the password check is not
        // reached.
        login.findViewById(R.id.login_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please enter user name", dialogText(dialog));
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(dialog.isShowing());

        ((EditText) login.findViewById(R.id.login_username_et)).setText(USER);
        login.findViewById(R.id.login_button).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please enter password", dialogText(dialog));
        // Cancel also just closes the dialog, and the next assertion checks that no activity was
        // started.
        dialog.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.login_password_et)).setText(PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // With both fields filled, the login screen finishes itself and Home follows. After a
        // second of looper time, tab2 is selected and the engine shadow holds USER as the
        // registered user.
        assertTrue(login.isFinishing());
        next(Home.class);
        idle(1000);
        assertEquals("tab2", Home.tabHost.getCurrentTabTag());
        assertEquals(USER, ShadowVoxEngineJNI.registeredUser());
    }

    @Test
    public void offlineStartAsksForTheNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored later. Setting null makes the
        // app see no connection at launch.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_network), dialogText(dialog));
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(dialog.isShowing());
        // OK on the no-network alert opens the system Settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The network comes back while the splash waits: on to login.
        idle(SplashActivity.SPLASH_DELAY);
        // Even after its delay, the offline splash starts nothing, because it waits for the
        // network.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Restoring the network info alone is not enough: the splash moves on only after the
        // connectivity broadcast, once a short idle has run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);

        // A second offline launch: this time Cancel finishes the splash and starts nothing after
        // it.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash = launch();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backOnHomeAsksBeforeExit() throws Exception {
        Home home = loginFromStart(USER, PASSWORD);
        // The first back press only asks. Cancel leaves Home running, a second back press shows
        // the question again, and OK finishes Home.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to exit?", dialogText(dialog));
        dialog.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertTrue(home.isFinishing());
    }
}
