/*
 * Checks that the Numpad places no call after a login with a wrong password. An empty number and
 * then a one-digit number are each refused with a toast; no activity starts and the engine shadow
 * reports no live call.
 */
package com.vx.ui.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.jazagold.app.R;
import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DialerActivityTest extends AppTestCase {

    @Test
    public void emptyNumberOrRefusedRegistrationPlacesNoCall() throws Exception {
        // A wrong password: the engine answers 403, which the Numpad shows and keeps.
        loginFromStart(USER, "wrong");
        // The dialer instance is reached through the context of its static number field.
        DialerActivity dialer = (DialerActivity) DialerActivity.numberField.getContext();
        assertEquals("Not registered: error 403", dialer.statusView.getText().toString());
        dialer.findViewById(R.id.dialer_call_btn).performClick();
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());

        // One digit makes the number non-empty, so the next refusal comes from the registration
        // check.
        dialer.findViewById(R.id.dialer_key5).performClick();
        dialer.findViewById(R.id.dialer_call_btn).performClick();
        assertEquals("Please Register", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ShadowVoxEngineJNI.liveCallCount());
    }
}
