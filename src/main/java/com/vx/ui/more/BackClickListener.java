package com.vx.ui.more;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RecordsActivity owner;

    BackClickListener(RecordsActivity recordsactivity1) {
        owner = recordsactivity1;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }

}
