/*
 * Drives the in-call screen from call-status broadcasts. Each broadcast stores its status code,
 * remote number and optional duration; the code and duration go into static fields on
 * InCallCardActivity. It then updates the status text, notification, controls and timers for that
 * code. Code 5 starts the chronometer, records the start time and enables the call controls. Code
 * 6 acts only when Home.incomingCallId matches the current call id: it resets audio and Bluetooth,
 * clears call flags in preferences, shows the end reason and schedules a ResetCallStatusRunnable
 * one second later. Codes 1 to 4 change only the text, the notification or the incoming-call
 * layout.
 */
package com.vx.ui.incall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.vx.ui.Home;
import com.vx.ui.SplashActivity;
import com.vx.utils.NotificationService;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VX_CallInfo;
import vx.plt.VoxEngine;

class CallStatusReceiver extends BroadcastReceiver {
    final InCallCardActivity activity;

    CallStatusReceiver(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // count stays 0 unless the engine reports itself initialized. Every later test on count
        // sees 0 in that case.
        int count = 0;
        // A missing extra gives -1, which falls to the default branch and changes no UI.
        InCallCardActivity.callStatus = intent.getIntExtra("callStatus", -1);
        String remoteNumber = intent.getStringExtra("remortnumber");
        String remoteDuration = intent.getStringExtra("remortduration");
        // The duration is parsed only when it is present and non-empty. A non-numeric value makes
        // parseInt throw NumberFormatException out of onReceive.
        if (remoteDuration != null && remoteDuration.length() > 0) {
            InCallCardActivity.callDuration = Integer.parseInt(remoteDuration);
            Log.i(activity.tag, "log duration conformed:" + InCallCardActivity.callDuration);
        }
        activity.remoteNumber = remoteNumber;
        Log.i(activity.tag, "missed remortcontact:" + activity.remoteNumber);

        Log.i(activity.tag, "Log VX_CallID incallcard callID" + SplashActivity.currentCallId);
        // This one error holder is passed to every engine call below and to the delayed reset
        // runnable.
        SWIGTYPE_p__VX_ERROR error = new SWIGTYPE_p__VX_ERROR();

        Log.i(activity.tag, "InCallCardActivity call statusqq: " + InCallCardActivity.callStatus);
        Log.i(activity.tag, "InCallCardActivity call status: " + SplashActivity.currentCallId);
        switch (InCallCardActivity.callStatus) {
            case 1:
                activity.statusText.setText("Calling...");
                NotificationService.getInstance().show();
                break;
            case 2:
                activity.incomingCallLayout.setVisibility(View.VISIBLE);
                activity.statusText.setText("Incoming Call");
                break;
            case 3:
                activity.statusText.setText("Calling...");
                // The notification is updated with the "Calling..." text and the remote number
                // before it is shown, and only when an instance exists.
                final NotificationService notificationService = NotificationService.getInstance();


                if (notificationService != null) {
                    notificationService.update(activity.statusText.getText().toString(), remoteNumber);
                    notificationService.show();
                }
                break;
            case 4:
                activity.statusText.setText("Connecting..");
                break;
            // call connected
            case 5:

                try {
                    activity.timerLayout.setVisibility(View.VISIBLE);
                    activity.callChronometer.setVisibility(View.VISIBLE);
                    // Setting the base to now makes the chronometer count up from zero at
                    // connection. callStartTime records the same moment as wall-clock
                    // milliseconds.
                    activity.callChronometer.setBase(SystemClock.elapsedRealtime());
                    activity.callChronometer.start();
                    activity.chronoRunning = true;
                    InCallCardActivity.callStartTime = System.currentTimeMillis();

                    activity.preferences.putBoolean("cronoMeterStart", true);

                    // The engine is queried only after it reports itself initialized. Otherwise
                    // count stays 0 and the count == 1 branch is skipped.
                    if (true == VoxEngine.JNI_VX_IsAppInitialized(error)) {
                        count = VoxEngine.JNI_VX_GetCallCount(error);
                        System.out.println("Log Call confirmed count=" + count);
                    }
                    boolean attendedTransfer = activity.preferences.getBoolean("att_transfer");
                    Log.i(activity.tag, "attendent transfer: =" + attendedTransfer);
                    if (count == 1) {
                        activity.timerLayout.setVisibility(View.VISIBLE);
                        activity.transferButton.setEnabled(true);
                    }
                    // Only a direction of "income" (in any letter case) sets Home.callType to 1
                    // and incomingCall; other directions leave both unchanged.
                    if (activity.callDirection.equalsIgnoreCase("income")) {
                        Home.callType = 1;
                        activity.incomingCall = true;
                    }

                    if (Home.callTimer != null) {
                        Home.callTimer.update();
                    }
                    activity.statusText.setText("In Call");


                    NotificationService instance = NotificationService.getInstance();
                    if (instance != null) {
                        instance.update(activity.statusText.getText().toString(), remoteNumber);
                        instance.show();
                    }

                    activity.callInfo = new VX_CallInfo();
                    // Hold, mute, speaker, keypad and transfer become usable only once the call is
                    // connected, and the incoming-call controls are hidden.
                    activity.holdButton.setEnabled(true);
                    activity.muteButton.setEnabled(true);
                    activity.speakerButton.setEnabled(true);
                    activity.keypadButton.setEnabled(true);
                    activity.transferButton.setEnabled(true);
                    activity.incomingCallLayout.setVisibility(View.GONE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            // call ended
            case 6:
                Log.i(activity.tag, "ALEX: current call id: " + Home.incomingCallId +
                        " , Splash caller id: " + SplashActivity.currentCallId);
                // End-of-call handling runs only when this id matches the current call id. An end
                // broadcast for any other call changes nothing.
                if (Home.incomingCallId == SplashActivity.currentCallId) {

                    activity.preferences.putBoolean("shownotification", true);
                    if (activity.audioManager != null)
                        activity.audioManager.setMode(AudioManager.MODE_NORMAL);
                    InCallCardActivity.setBluetoothAudio(activity, false);
                    activity.preferences.putBoolean("iscalldisconnected", true);
                    // getExtras() and the "Statusmsg" value feed the status text below. A null
                    // message ends up as "Call Terminated".
                    activity.statusMessage = intent.getExtras().getString("Statusmsg");
                    Log.i(activity.tag, "Log call status : " + activity.statusMessage);
                    try {

                        // The stored call count is reset to 0 and the conference-notification flag
                        // is cleared, whatever calls the engine still holds.
                        activity.callCount = 0;
                        activity.preferences.putBoolean("isNotificaitonConference", false);
                        activity.preferences.putInt("CallCount", activity.callCount);
                        if (true == VoxEngine.JNI_VX_IsAppInitialized(error)) {
                            count = VoxEngine.JNI_VX_GetCallCount(error);
                        }
                        // With exactly one remaining call, the timer is refreshed only if that
                        // call's state is 5. With any other count, including 0 when the engine is
                        // not initialized, it is refreshed unconditionally.
                        if(count == 1){
                            VX_CallInfo remainingCall = new VX_CallInfo();
                            if (true == VoxEngine.JNI_VX_IsAppInitialized(error)) {
                                VoxEngine.JNI_VX_GetCallInfo(SplashActivity.currentCallId, remainingCall, error);
                                System.out.println("call disconnected call incall card count: "+count +" call state: "+remainingCall.getCallState());
                                if(remainingCall.getCallState() == 5){
                                    if(Home.callTimer !=null)
                                        Home.callTimer.update();
                                }
                            }
                        }else {
                            if (Home.callTimer != null)
                                Home.callTimer.update();
                        }

                        activity.callChronometer.stop();

                        // Clearing these flags means a later call starts without an add-call or
                        // attended-transfer state.
                        activity.preferences.putBoolean("add_call", false);
                        activity.preferences.putBoolean("att_transfer", false);
                        if (activity.statusMessage != null && !"Ringing".equalsIgnoreCase(activity.statusMessage)) {
                            // The engine's status message is preferred; "Ringing" shows as
                            // "Calling...", and without a message the text is "Call Terminated".
                            activity.statusText.setText("" + activity.statusMessage);

                        } else {
                            if ("Ringing".equalsIgnoreCase(activity.statusMessage))
                                activity.statusText.setText("Calling...");
                            else
                            activity.statusText.setText("Call Terminated");
                        }

                        Log.i(activity.tag, "Log Call count=" + count);
                        // The call type is refreshed only while the engine still reports at least
                        // one call.
                        if (count > 0) {
                            activity.updateCallType(Home.callType);
                        }

                        // A Handler built with no arguments posts to the looper of the thread
                        // running onReceive. The reset runs one second later with the same error
                        // holder, so the end text stays visible for that second.
                        Handler handler = new Handler();
                        handler.postDelayed(new ResetCallStatusRunnable(this, error), 1000);

                    } catch (Throwable e) {

                        e.printStackTrace();
                    }
                }
                break;
            // Any other code, including -1 from a missing extra, is ignored.
            default:
                break;
        }
    }


}
