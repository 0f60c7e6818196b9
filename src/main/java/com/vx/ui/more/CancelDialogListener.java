package com.vx.ui.more;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final RecordLongClickListener parent;
    final Dialog dialog;

    CancelDialogListener(RecordLongClickListener recordlongclicklistener, Dialog dialog1)
    {
        parent = recordlongclicklistener;
        dialog = dialog1;
    }

    @Override
    public void onClick(View arg0) {

        dialog.dismiss();
    }
}
