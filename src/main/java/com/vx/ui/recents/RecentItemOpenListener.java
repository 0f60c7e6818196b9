/*
 * Opens the details screen for one recent call. It first records in shared preferences that no
 * inline edit is open and which row was tapped. It then starts RecentDetailsActivity with the
 * entry's name, number and contact-found flag as extras.
 */
package com.vx.ui.recents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.vx.calllog.CallLogEntry;

class RecentItemOpenListener implements View.OnClickListener {

    final RecentsActivity.RecentOpenOwner owner;
    final int position;
    final CallLogEntry entry;

    RecentItemOpenListener(RecentsActivity.RecentOpenOwner owner, int position, CallLogEntry entry) {
        this.owner = owner;
        this.position = position;
        this.entry = entry;
    }


    public void onClick(View v) {
        // RecentsAdapter.getView reads these two keys to decide whether a row shows its edit
        // layout. commit writes synchronously, so the values are stored before the new screen
        // starts.
        SharedPreferences.Editor editor = owner.prefs.edit();
        editor.putBoolean("iscontactlistviewopend", false);
        editor.putInt("iscontactlistvieposition", position);
        editor.commit();
        Intent recentDetailsIntent = new Intent(owner.outer.getApplicationContext(), RecentDetailsActivity.class);
        recentDetailsIntent.putExtra("Recentslist_contactName", entry.getName());
        recentDetailsIntent.putExtra("Recentslist_contactnumber", entry.getNumber());
        recentDetailsIntent.putExtra("Recentslist_contactfound", entry.isContactFound());
        owner.outer.startActivity(recentDetailsIntent);
    }
}
