package com.vx.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Plays the tapped recording in the phone's audio player.
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final RecordsActivity owner;

    RecordItemClickListener(RecordsActivity activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The row position indexes owner.records, whose map holds the file path under "songPath";
        // Uri.fromFile turns that path into a file URI.
        intent.setDataAndType(Uri.fromFile(new File(owner.records.get(position).get("songPath"))), "audio/*");
        owner.startActivity(intent);
    }
}
