package com.vx.ui.incall;

import vx.plt.SWIGTYPE_p__VX_ERROR;

/**
 * Runs the activity's call info update with the given error holder.
 */
class ShowErrorRunnable implements Runnable {
    final InCallCardActivity activity;
    final SWIGTYPE_p__VX_ERROR error;

    ShowErrorRunnable(InCallCardActivity activity, SWIGTYPE_p__VX_ERROR error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The error holder is passed on unchanged to the call info update.
        activity.updateCallInfo(error);
    }
}
