/*
 * Runs calls end to end through the in-call screen: outgoing calls dialed on the Numpad, incoming
 * ones rung by ShadowVoxEngineJNI, and what ends them, such as a hang-up, network loss or a GSM
 * call. Robolectric does not build activities the app starts, so open takes the next started
 * intent and builds InCallCardActivity from it, keeping the controller in screen. closed then
 * checks that the screen finished itself and destroys it. Between steps, idle advances the looper.
 * Checks read the engine shadow, notifications 1 and 2, PreferenceStore values, the app's
 * broadcasts and the call log.
 */
package com.vx.ui.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.jazagold.app.R;
import com.vx.calllog.CallLogEntry;
import com.vx.calllog.CallLogQuery;
import com.vx.stubs.ShadowVoxEngineJNI;
import com.vx.ui.AppTestCase;
import com.vx.ui.SplashActivity;
import com.vx.ui.dialpad.DialerActivity;
import com.vx.ui.SettingsTabTest;
import com.vx.utils.CallState;
import com.vx.utils.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_CallInfo;
import vx.plt.VoxEngine;

public class InCallCardActivityTest extends AppTestCase {
    /**
     * This caller header has both a display name and a SIP URI; the incoming screen is expected to
     * show the name.
     */
    static final String ANN = "\"Ann\" <sip:5550102@127.0.0.1>";
    /**
     * Controller of the screen built by the latest open; closed uses it to finish the lifecycle.
     */
    ActivityController<InCallCardActivity> screen;

    /** Clicks the keys named prefix + digit, e.g. dialer_key5. */
    static void type(Activity activity, String prefix, String digits) {
        // Key ids are looked up by name at run time, so the prefix plus each character must match
        // an id in the layout.
        for (char c : digits.toCharArray()) {
            activity.findViewById(activity.getResources().getIdentifier(prefix + c, "id",
                    activity.getPackageName())).performClick();
        }
    }

    /** Builds the in-call screen the app started, keeping its controller to destroy it when it closes. */
    InCallCardActivity open() {
        // The test fails unless the next started activity is the in-call screen. Its intent, with
        // whatever extras the app set, is used to build the screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InCallCardActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(InCallCardActivity.class, intent).setup();
        return screen.get();
    }

    /** Checks that the screen closed itself, then lets Android destroy it. */
    void closed() {
        assertTrue(screen.get().isFinishing());
        // Under Robolectric, finish does not run the lifecycle by itself, so pause, stop and
        // destroy are driven here.
        screen.pause().stop().destroy();
    }

    /** Calls 5550102 from the Numpad's keys; the in-call screen is built. */
    InCallCardActivity dial() throws Exception {
        loginFromStart(USER, PASSWORD);
        return call();
    }

    /** Calls 5550102 again from the Numpad. */
    InCallCardActivity call() {
        DialerActivity dialer = (DialerActivity) DialerActivity.numberField.getContext();
        type(dialer, "dialer_key", "5550102");
        dialer.findViewById(R.id.dialer_call_btn).performClick();
        return open();
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    static int statusCode(int callId) {
        VX_CallInfo info = new VX_CallInfo();
        // The engine call fills info, and its SIP status code is returned; for example, a declined
        // call gives 486.
        VoxEngine.JNI_VX_GetCallInfo(callId, info, new SWIGTYPE_p__VX_ERROR());
        return info.getStatus_code();
    }

    /** Whether the button shows its on look: the pressed background and the hover text colour. */
    static boolean shownOn(Button button) {
        // The current drawable records the resource it was created from. The pressed drawable
        // means the button shows on.
        int resId = shadowOf(button.getBackground().getCurrent()).getCreatedFromResId();
        int hover = button.getResources().getColor(R.color.incall_button_text_hover_color);
        // Background and text colour must agree. A button that is on by one and off by the other
        // fails here, not at the caller's assertion.
        assertEquals(resId == R.drawable.incall_pressed, button.getCurrentTextColor() == hover);
        return resId == R.drawable.incall_pressed;
    }

    Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void outgoingCallRunsToRecentsAndBalance() throws Exception {
        InCallCardActivity call = dial();
        PreferenceStore prefs = new PreferenceStore(app);
        assertEquals("5550102", text(call.numberText));
        assertEquals("Calling...", text(call.statusText));
        // CallCount is 1 while the call is in progress and back to 0 once it has ended.
        assertEquals(1, prefs.getInt("CallCount"));
        assertTrue(CallState.isCallInProgress);

        // After 1.5 s the call is in progress and the timer shows. Six more seconds make the
        // chronometer read 6, which the log later records as 00:06.
        idle(1500);
        assertEquals("In Call", text(call.statusText));
        assertEquals(View.VISIBLE, call.timerLayout.getVisibility());
        idle(6000);
        assertTrue(call.chronoRunning);
        assertEquals(6, (SystemClock.elapsedRealtime() - call.callChronometer.getBase()) / 1000);
        Notification shown = notification(1);
        assertEquals("In Call", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));

        call.findViewById(R.id.incall_end_btn).performClick();
        idle(10);
        // The clearing reason shows at once, but the screen waits about a second before finishing.
        assertEquals("Normal call clearing", text(call.statusText));
        assertFalse(call.isFinishing());
        idle(1000);
        closed();
        assertFalse(CallState.isCallInProgress);
        assertEquals(0, prefs.getInt("CallCount"));
        assertNull(notification(1));

        // Home's engine callback broadcast every state of the call.
        ArrayList<Integer> states = new ArrayList<Integer>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getAction().endsWith(".CallStatus")) {
                states.add(sent.getIntExtra("callStatus", 0));
            }
        }
        // The states of the call, in the order they were broadcast, from dialing to the end.
        assertEquals(Arrays.asList(1, 3, 4, 5, 6), states);
        // The newest log entry holds this call. waitFor then polls, because the balance text is
        // updated later.
        CallLogEntry logged = CallLogQuery.query(app, "All").get(0);
        assertEquals("5550102", logged.getNumber());
        assertEquals("2", logged.getCallType());
        assertEquals("00:06", logged.getDuration().toString());
        waitFor(() -> "Bal: 9.95".equals(DialerActivity.balanceView.getText().toString()));
    }

    @Test
    public void inCallControlsReachTheEngine() throws Exception {
        InCallCardActivity call = dial();
        idle(1500);
        int id = SplashActivity.currentCallId;
        call.muteButton.performClick();
        // Each press toggles the engine's mute, and the button's look follows it.
        assertTrue(ShadowVoxEngineJNI.isMuted());
        assertTrue(shownOn(call.muteButton));
        call.muteButton.performClick();
        assertFalse(ShadowVoxEngineJNI.isMuted());
        assertFalse(shownOn(call.muteButton));
        call.holdButton.performClick();
        assertTrue(ShadowVoxEngineJNI.isHeld(id));
        assertTrue(shownOn(call.holdButton));
        call.holdButton.performClick();
        assertFalse(ShadowVoxEngineJNI.isHeld(id));
        assertFalse(shownOn(call.holdButton));
        call.speakerButton.performClick();
        assertTrue(call.audioManager.isSpeakerphoneOn());
        assertTrue(shownOn(call.speakerButton));
        // Turning the speaker on must not make the Bluetooth button show on.
        assertFalse(shownOn(call.bluetoothButton));

        call.keypadButton.performClick();
        type(call, "incall_key", "123");
        call.findViewById(R.id.incall_keyhash).performClick();
        // Each key press reaches the engine at once, so the backspace below changes only the field
        // and not the tones already sent.
        assertEquals("123#", ShadowVoxEngineJNI.dtmf(id));
        View backspace = call.findViewById(R.id.incall_backspace_btn);
        backspace.performClick();
        assertEquals("123", call.dtmfInput.getText().toString());
        assertEquals("123#", ShadowVoxEngineJNI.dtmf(id));
        backspace.performLongClick();
        // A long press clears the whole field.
        assertEquals("", call.dtmfInput.getText().toString());

        // The Bluetooth button's arrow opens the audio route choice; "Phone" turns the speaker off.
        call.bluetoothButton.performClick();
        // The route choice is started for a result. The test builds that activity, reads its
        // result and delivers it back to the call screen itself.
        Intent media = shadowOf(call).getNextStartedActivityForResult().intent;
        ActivityController<InCallMediaControl> choice = Robolectric.buildActivity(InCallMediaControl.class, media).setup();
        // The choice screen stores itself in the static mediaActivity when created.
        assertEquals(choice.get(), InCallMediaControl.mediaActivity);
        choice.get().findViewById(R.id.media_phone_btn).performClick();
        assertTrue(choice.get().isFinishing());
        shadowOf(call).receiveResult(media, shadowOf(choice.get()).getResultCode(), shadowOf(choice.get()).getResultIntent());
        choice.pause().stop().destroy();
        assertFalse(call.audioManager.isSpeakerphoneOn());
        assertFalse(shownOn(call.speakerButton));

        call.transferButton.performClick();
        call.transferInput.setText("5550103");
        call.findViewById(R.id.incall_transfer_go_btn).performClick();
        // The typed number becomes a SIP URI on the same host as the calls in this test.
        assertEquals("sip:5550103@127.0.0.1", ShadowVoxEngineJNI.transferTarget(id));
        // The transfer ends this call, and the screen closes about a second later.
        idle(1100);
        closed();
    }

    @Test
    public void homeReopensTheCallScreenLeftWithBackUntilTheCallEnds() throws Exception {
        InCallCardActivity left = dial();
        idle(1500);
        // Back finishes the screen while the call goes on.
        left.onBackPressed();
        closed();
        // Four seconds pass with no screen. The reopened screen's timer keeps the call's start
        // rather than its own, so it reads 4.
        idle(4000);
        // A tap on the call notification brings Home to the front.
        Intent tap = shadowOf(notification(1).contentIntent).getSavedIntent();
        // Delivering the notification's saved intent to Home as a new intent starts the call
        // screen again.
        home.pause().newIntent(tap).resume();
        InCallCardActivity call = open();
        assertEquals("5550102", text(call.numberText));
        assertEquals("In Call", text(call.statusText));
        assertTrue(call.chronoRunning);
        assertEquals(4, (SystemClock.elapsedRealtime() - call.callChronometer.getBase()) / 1000);
        assertTrue(call.muteButton.isEnabled());
        call.findViewById(R.id.incall_end_btn).performClick();
        idle(1100);
        closed();
        // After the call has ended, Home resuming starts no call screen.
        home.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Nor is a call that ended while its screen was away.
        left = call();
        idle(1500);
        int id = SplashActivity.currentCallId;
        left.onBackPressed();
        closed();
        // The remote side ends the call while no screen is shown, and Home resuming afterwards
        // starts nothing.
        ShadowVoxEngineJNI.remoteHangUp(id);
        idle(1000);
        home.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void incomingCallsAreAnsweredDeclinedOrMissed() throws Exception {
        loginFromStart(USER, PASSWORD);
        int id = ShadowVoxEngineJNI.ring(ANN);
        // A ringing call opens the screen after a short idle, showing the incoming layout with
        // answer and decline.
        idle(10);
        InCallCardActivity call = open();
        assertEquals("Ann", text(call.numberText));
        assertEquals(View.VISIBLE, call.incomingCallLayout.getVisibility());
        call.findViewById(R.id.incall_answer_btn).performClick();
        idle(600);
        assertEquals("In Call", text(call.statusText));
        // After answering, the engine reports state 5, and two seconds of talk follow before the
        // remote hang-up.
        assertEquals(5, ShadowVoxEngineJNI.callState(id));
        idle(2000);
        ShadowVoxEngineJNI.remoteHangUp(id);
        idle(1100);
        closed();

        id = ShadowVoxEngineJNI.ring(ANN);
        idle(10);
        open().findViewById(R.id.incall_decline_btn).performClick();
        idle(10);
        // The decline answers the caller with 486, the SIP Busy Here response.
        assertEquals(486, statusCode(id));
        idle(1100);
        closed();
        // A declined call posts no notification 2. A call left ringing until the caller hangs up
        // does post one, showing the caller's number.
        assertNull(notification(2));

        // A caller with no display name is shown by number.
        id = ShadowVoxEngineJNI.ring("sip:5550102@127.0.0.1");
        idle(10);
        assertEquals("5550102", text(open().numberText));
        idle(3000);
        ShadowVoxEngineJNI.remoteHangUp(id);
        idle(1100);
        closed();
        assertEquals("5550102", notification(2).extras.getString(Notification.EXTRA_TEXT));

        ArrayList<CallLogEntry> log = CallLogQuery.queryNumber(app, "5550102");
        // Newest first: the call left ringing, the declined one, then the answered one with its
        // 00:02 of talk. Only one entry counts as missed.
        assertEquals(3, log.size());
        assertEquals("3", log.get(0).getCallType());
        assertEquals("5", log.get(1).getCallType());
        assertEquals("1", log.get(2).getCallType());
        assertEquals("00:02", log.get(2).getDuration().toString());
        assertEquals(1, CallLogQuery.query(app, CallLogQuery.MISSED).size());
    }

    @Test
    public void duringACallDndIsRefusedAndCallersAreRejectedBusy() throws Exception {
        InCallCardActivity call = dial();
        ListView more = (ListView) SettingsTabTest.openSettingsTab().findViewById(R.id.more_listview);
        // The do-not-disturb box is taken from a fresh adapter view of row 1.
        View dnd = more.getAdapter().getView(1, null, more).findViewById(R.id.dontdistrub_check);
        idle(1500);
        dnd.performClick();
        // During a call the box refuses the change: a toast appears and the dnd preference stays
        // false.
        assertEquals("Please disconnect the call first", ShadowToast.getTextOfLatestToast());
        assertFalse(new PreferenceStore(app).getBoolean("dnd"));

        // A second caller is turned away and the screen goes on with the first call.
        int id = ShadowVoxEngineJNI.ring(ANN);
        idle(10);
        // The second caller gets 486, and no new screen starts.
        assertEquals(486, statusCode(id));
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1100);
        assertEquals("In Call", text(call.statusText));
    }

    @Test
    public void networkLostDuringACallClosesTheCallScreen() throws Exception {
        dial();
        idle(1500);
        assertNotNull(notification(1));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Clearing the network and broadcasting the change unregisters the account and ends the
        // call. The screen closes, notification 1 is removed and CallCount returns to 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        assertEquals("Not registered: no network",
                text(DialerActivity.numberField.getRootView().findViewById(R.id.dialer_status_tv)));
        closed();
        assertNull(notification(1));
        assertEquals(0, new PreferenceStore(app).getInt("CallCount"));
    }

    @Test
    public void gsmCallHoldsTheSipCallAndTurnsCallersAway() throws Exception {
        InCallCardActivity call = dial();
        idle(1500);
        int id = SplashActivity.currentCallId;
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // A ringing phone call puts the SIP call on hold while it stays in state 5.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(ShadowVoxEngineJNI.isHeld(id));
        assertEquals(5, ShadowVoxEngineJNI.callState(id));

        int caller = ShadowVoxEngineJNI.ring("\"Bob\" <sip:5550103@127.0.0.1>");
        idle(10);
        // During the phone call, a new caller gets 486 and is shown by number in notification 2.
        assertEquals(486, statusCode(caller));
        assertEquals("5550103", notification(2).extras.getString(Notification.EXTRA_TEXT));

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // When the phone goes idle, the hold is released and the audio mode is back to
        // in-communication.
        idle(10);
        assertFalse(ShadowVoxEngineJNI.isHeld(id));
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, call.audioManager.getMode());
    }
}
