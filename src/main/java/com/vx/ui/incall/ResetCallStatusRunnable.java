package com.vx.ui.incall;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VoxEngine;

/**
 * Runs a second after a call ended: closes the in-call screen when no call is left, else shows
 * the call that remains.
 */
class ResetCallStatusRunnable implements Runnable {
    final CallStatusReceiver receiver;
    final SWIGTYPE_p__VX_ERROR error;

    ResetCallStatusRunnable(CallStatusReceiver receiver, SWIGTYPE_p__VX_ERROR error) {
        this.receiver = receiver;
        this.error = error;
    }

    @Override
    public void run() {
        // The call count is read only after the engine reports it is initialized. An engine that
        // is not initialized counts as having no call left.
        if (VoxEngine.JNI_VX_IsAppInitialized(error) && VoxEngine.JNI_VX_GetCallCount(error) > 0) {
            receiver.activity.updateCallInfo(error);
        } else {
            receiver.activity.finish();
        }
    }
}
