package com.vx.ui.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jazagold.app.R;
import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.AppTestCase;
import com.vx.utils.PreferenceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DialerActivityTest extends AppTestCase {

    @Test
    public void emptyNumberOrNoRegistrationPlacesNoCall() throws Exception {
        loginFromStart(USER, PASSWORD);
        DialerActivity dialer = (DialerActivity) DialerActivity.numberField.getContext();
        assertEquals("Registered", dialer.statusView.getText().toString());
        dialer.findViewById(R.id.dialer_call_btn).performClick();
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());

        // The network drops: Home's receiver tells the Numpad, which no longer counts as registered.
        app.sendBroadcast(new Intent(app.getPackageName() + ".NetworkStatus").putExtra("NetworkStatus", false));
        idle(10);
        assertEquals("Not registered: no network", dialer.statusView.getText().toString());
        assertEquals("Not registered: no network", new PreferenceStore(app).getString("Registration"));
        dialer.findViewById(R.id.dialer_key5).performClick();
        dialer.findViewById(R.id.dialer_call_btn).performClick();
        assertEquals("Please Register", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ShadowVoxEngineJNI.liveCallCount());
    }
}
