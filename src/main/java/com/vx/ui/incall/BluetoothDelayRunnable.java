/*
 * Runs on the UI thread once the Bluetooth delay thread has finished waiting, and calls the
 * activity's showBluetoothUi(false).
 */
package com.vx.ui.incall;

class BluetoothDelayRunnable implements Runnable {
    final BluetoothDelayThread thread;

    BluetoothDelayRunnable(BluetoothDelayThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.receiver.activity.showBluetoothUi(false);
    }
}
