package com.vx.ui.incall;

import android.text.Editable;
import android.text.TextWatcher;

import com.vx.ui.SplashActivity;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VoxEngine;

/**
 * Sends the last character typed into the DTMF input as a DTMF tone.
 */
class DtmfTextWatcher implements TextWatcher {
    final InCallCardActivity activity;
    final SWIGTYPE_p__VX_ERROR error;
    /** Whether the last edit lengthened the input; the backspace's shorter text sends no tone. */
    boolean typed;

    DtmfTextWatcher(InCallCardActivity activity, SWIGTYPE_p__VX_ERROR error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        typed = count > before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the last character is sent, so each edit of the input sends at most one tone;
        // pasting "123" sends only "3", and a deletion or an empty or all-blank input sends nothing.
        String value = activity.dtmfInput.getText().toString().trim();
        if (typed && value.length() > 0) {
            String digit = value.substring(value.length()-1);
            try {
                // The tone is sent only when the engine reports it is initialized; any failure in
                // the native call is caught and logged so typing never crashes the screen.
                if (true == VoxEngine.JNI_VX_IsAppInitialized(error)) {
                    VoxEngine.JNI_VX_DialDtmf(SplashActivity.currentCallId, digit, 0, error);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
