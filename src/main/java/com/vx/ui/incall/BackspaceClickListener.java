/*
 * Removes one character from the activity's DTMF field and keeps the cursor just where that
 * character stood, so repeated taps delete backwards one at a time.
 */
package com.vx.ui.incall;

import android.view.View;

/**
 * Deletes the character before the cursor in the DTMF input.
 */
class BackspaceClickListener implements View.OnClickListener {
    final InCallCardActivity activity;

    BackspaceClickListener(InCallCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = activity.dtmfInput.getSelectionStart();
        String number = activity.dtmfInput.getText().toString();
        // Nothing happens at position 0, which covers an empty field. For example, "123" with the
        // cursor at 2 becomes "13" with the cursor at 1.
        if (position > 0) {
            StringBuffer sb = new StringBuffer(number);
            sb.delete(position - 1, position);
            activity.dtmfInput.setText(sb.toString());
            activity.dtmfInput.setSelection(position - 1);
        }
    }

}
