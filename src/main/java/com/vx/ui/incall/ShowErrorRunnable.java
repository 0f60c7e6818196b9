package com.vx.ui.incall;

/**
 * Runs the activity's call info update with the given error holder.
 */
class ShowErrorRunnable implements Runnable {
    final InCallCardActivity activity;
    final vx.plt.SWIGTYPE_p__VX_ERROR error;

    ShowErrorRunnable(InCallCardActivity activity, vx.plt.SWIGTYPE_p__VX_ERROR error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The error holder is passed on unchanged to the call info update.
        activity.updateCallInfo(error);
    }
}
