/*
 * Waits five seconds off the UI thread, then posts a BluetoothDelayRunnable to the activity's UI
 * thread.
 */
package com.vx.ui.incall;

class BluetoothDelayThread extends Thread {
    final BluetoothStateReceiver receiver;

    BluetoothDelayThread(BluetoothStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(5000);

            // If the sleep is interrupted, this post is skipped and the exception is only printed.
            receiver.activity.runOnUiThread(new BluetoothDelayRunnable(this));
        } catch (Exception e) {

          e.printStackTrace();
        }

    }


}
