/*
 * Exercises the Settings tab's More list and its account fields after a full login from start.
 * Robolectric's TabHost does not start tab content, so openSettingsTab builds the tab's activity
 * from the intent in its spec; InCallCardActivityTest reuses this method. Steps that need Home to
 * come back to the front call resume, which pauses and resumes Home and then runs a second of
 * looper time. A new account is checked through the engine shadow's registered user, the last
 * registration intent and the settingslogin flag in PreferenceStore.
 */
package com.vx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.utils.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Settings tab and its More list. */
public class SettingsTabTest extends AppTestCase {

    /** Selects the Settings tab and builds its activity, which Robolectric's TabHost does not start. */
    public static Settings_Activity openSettingsTab() {
        Home.tabHost.setCurrentTabByTag("tab4");
        // The switch is confirmed before the spec is read, so a wrong tag fails here and not later
        // on a null view.
        assertEquals("tab4", Home.tabHost.getCurrentTabTag());
        // The intent the spec would have started is used, so the built activity receives the same
        // extras it would get inside Home.
        Intent tab = shadowOf(shadowOf(Home.tabHost).getSpecByTag("tab4")).getContentAsIntent();
        return Robolectric.buildActivity(Settings_Activity.class, tab).setup().get();
    }

    /** Home comes back to the front, as after the login screen closes. */
    void resume() {
        // Pausing and then resuming makes Home pass through onResume as it would on returning to
        // the front. idle then gives posted work a second to run.
        home.pause().resume();
        idle(1000);
    }

    private Dialog clickForDialog(ListView list, int position) {
        // Robolectric's item click runs the list's click listener. The dialog it opened, if any,
        // is then the latest one.
        shadowOf(list).performItemClick(position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void moreListSettings() throws Exception {
        loginFromStart(USER, PASSWORD);
        ListView list = (ListView) openSettingsTab().findViewById(R.id.more_listview);
        // Nine rows are expected. The test uses row 0 for the subscriber ID, 1 for the
        // do-not-disturb box, 3 for the account login and 4 for a dialog whose text ends with the
        // application description.
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("Subscriber ID",
                ((TextView) list.getChildAt(0).findViewById(R.id.more_name_textview)).getText().toString());

        Dialog dialog = clickForDialog(list, 0);
        assertEquals("Subscriber ID : " + USER, FirstStartTest.dialogText(dialog));
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(dialog.isShowing());

        // Clicking row 1 checks do-not-disturb. A call rung after that ends in state 6 and leaves
        // no live call, while the same ring below reaches state 2 once the box is cleared.
        shadowOf(list).performItemClick(1);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.dontdistrub_check)).isChecked());
        int call = ShadowVoxEngineJNI.ring("\"Ann\" <sip:5550102@127.0.0.1>");
        idle(100);
        assertEquals(6, ShadowVoxEngineJNI.callState(call));
        assertEquals(0, ShadowVoxEngineJNI.liveCallCount());

        // The account item: login with another account, back on Home it registers.
        shadowOf(list).performItemClick(3);
        // Row 3 opens the login screen for another account instead of a dialog.
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_et)).setText("5550102");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("bravo102");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(login.isFinishing());
        // The new account is registered only when Home is resumed, so the engine check follows
        // resume.
        resume();
        assertEquals("5550102", ShadowVoxEngineJNI.registeredUser());
        // The old account was unregistered, so the engine gives the new one its id.
        Intent registered = lastRegistration();
        // AccountID 0 and RegStatus 200 are read from the last registration intent; the -1 and 0
        // defaults would fail if those extras were missing.
        assertEquals(0, registered.getIntExtra("AccountID", -1));
        assertEquals(200, registered.getIntExtra("RegStatus", 0));
        // Once the registration is done, the settingslogin flag is cleared again.
        assertFalse(new PreferenceStore(app).getBoolean("settingslogin"));

        dialog = clickForDialog(list, 4);
        assertTrue(FirstStartTest.dialogText(dialog).endsWith("Mobile Voip Application"));

        // The box itself turns do-not-disturb off again: a call now rings.
        CheckBox dnd = (CheckBox) list.getChildAt(1).findViewById(R.id.dontdistrub_check);
        // A click on the checkbox view itself, not on its row, also changes the setting.
        dnd.performClick();
        assertFalse(dnd.isChecked());
        call = ShadowVoxEngineJNI.ring("\"Ann\" <sip:5550102@127.0.0.1>");
        idle(100);
        assertEquals(2, ShadowVoxEngineJNI.callState(call));
    }

    @Test
    public void savedAccountRegistersWhenTheNumpadTabIsSelected() throws Exception {
        loginFromStart(USER, PASSWORD);
        Settings_Activity settings = openSettingsTab();
        EditText user = (EditText) settings.findViewById(R.id.settings_username_et);
        assertEquals(USER, user.getText().toString());
        user.setText("5550103");
        ((EditText) settings.findViewById(R.id.settings_password_et)).setText("charlie103");
        settings.findViewById(R.id.settings_save_btn).performClick();
        // Saving only records the account and sets settingslogin; the engine still holds USER
        // until the tab change below.
        assertTrue(new PreferenceStore(app).getBoolean("settingslogin"));

        // Home's tab change refreshes the registration on the Numpad tab only.
        Home.tabHost.setCurrentTabByTag("tab3");
        idle(1000);
        // Selecting tab3 leaves the previous user registered. Only tab2 switches to the saved
        // account and clears the flag.
        assertEquals(USER, ShadowVoxEngineJNI.registeredUser());
        Home.tabHost.setCurrentTabByTag("tab2");
        idle(1000);
        assertEquals("5550103", ShadowVoxEngineJNI.registeredUser());
        assertFalse(new PreferenceStore(app).getBoolean("settingslogin"));
    }
}
