package com.vx.ui.more;

import android.app.Dialog;
import android.view.View;

import java.io.File;

class DeleteRecordListener implements View.OnClickListener {
    final RecordLongClickListener parent;
    final Dialog dialog;
    final String path;
    final int position;


    DeleteRecordListener(RecordLongClickListener recordlongclicklistener, Dialog dialog1, String s1, int j)
    {
        parent = recordlongclicklistener;
        dialog =dialog1;
        path=s1;
        position=j;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        File file = new File(path);
        if (file != null && file.exists()) {
            file.delete();

            parent.owner.records.remove(position);
            parent.owner.recordAdapter
                    .notifyDataSetChanged();
            if (parent.owner.records != null
                    && parent.owner.records.size() <= 0) {
                parent.owner.removeButton.setVisibility(View.INVISIBLE);
            } else {
                parent.owner.removeButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
