package com.vx.ui.incall;

/**
 * Finishes the media control screen, if any, and the in-call screen.
 */
class FinishCallActivityRunnable implements Runnable {
    final EndCallReceiver receiver;

    FinishCallActivityRunnable(EndCallReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The media control screen is closed first, so it does not stay open after the in-call
        // screen is gone.
        if(InCallMediaControl.mediaActivity !=null)
            InCallMediaControl.mediaActivity.finish();
        receiver.activity.finish();
    }
}
