/*
 * Closes the records screen when the back image is tapped, by finishing the activity that created
 * this listener.
 */
package com.vx.ui.more;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RecordsActivity owner;

    BackClickListener(RecordsActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }

}
