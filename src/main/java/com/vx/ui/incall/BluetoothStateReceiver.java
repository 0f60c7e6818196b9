/*
 * Keeps the in-call activity in step with Bluetooth broadcasts. When a link comes up, it starts a
 * thread that calls showBluetoothUi(false) after a delay. When a link goes down, it turns
 * Bluetooth audio off and clears the helper's headset flag and the button's selection. A headset
 * audio-state change sets SCO from the helper's setting, then restyles the Bluetooth button and
 * sets headsetConnected to match. It reads and writes the activity's bluetoothHelper and
 * bluetoothButton fields directly.
 */
package com.vx.ui.incall;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jazagold.app.R;

class BluetoothStateReceiver extends BroadcastReceiver {
    final InCallCardActivity activity;

    BluetoothStateReceiver(InCallCardActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("InCallCardActivity", "Bluetooth Receiver action: " + action);
            // The wait runs on its own thread, so onReceive returns at once and does not block for
            // those five seconds.
            if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                try {
                    (new BluetoothDelayThread(this)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                try {

                    // These steps share one try block, so if one throws, the steps after it are
                    // skipped and the exception is only printed.
                    InCallCardActivity.setBluetoothAudio(activity, false);
                    activity.bluetoothHelper.setHeadsetConnected(false);
                    activity.bluetoothButton.setSelected(false);
                    activity.bluetoothHelper.headsetConnected = false;
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (action
                    .equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
                // If EXTRA_STATE is missing, the value defaults to STATE_AUDIO_DISCONNECTED, so an
                // intent without it is handled as audio loss.
                int state = intent
                        .getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
                Log.i("InCallCardActivity", "Bluetooth Receiver, Audio connected state: " + state);
                // This applies to every audio-state change, whatever the state, and it happens
                // before the button is restyled.
                activity.bluetoothHelper.audioManager.setBluetoothScoOn(activity.bluetoothHelper.scoEnabled);
                // Other states leave the button and flags unchanged.
                if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                    Log.i("InCallCardActivity", "Head set audio connected");
                    // The connected look is: selected, pressed background, hover icons and hover
                    // text colour. It goes together with headsetConnected being true. The
                    // disconnected branch below reverses each of these.
                    activity.bluetoothButton.setSelected(true);
                    activity.bluetoothButton.setBackgroundResource(R.drawable.incall_pressed);
                    activity.bluetoothButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetooth_hover, 0, R.drawable.arrow_hover, 0);
                    activity.bluetoothButton.setTextColor(activity.getResources().getColor(R.color.incall_button_text_hover_color));
                    activity.bluetoothHelper.headsetConnected = true;
                } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                    Log.i("InCallCardActivity", "Audio disconnected");
                    activity.bluetoothButton.setSelected(false);
                    activity.bluetoothButton.setBackgroundResource(R.drawable.incall_normal);
                    activity.bluetoothButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bluetooth_normal, 0, R.drawable.arrow_normal, 0);
                    activity.bluetoothButton.setTextColor(activity.getResources().getColor(R.color.incall_button_text_normal_color));
                    activity.bluetoothHelper.headsetConnected = false;
                }
            }

        }

}
