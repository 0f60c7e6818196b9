/*
 * Click handler for the menu checkbox: it flips the "dnd" preference only while the stored
 * "CallCount" preference is zero or less.
 */
package com.vx.ui.more;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

class MoreCheckListener implements View.OnClickListener {
    final MoreAdapter adapter;
    final CheckBox checkBox;

    MoreCheckListener(MoreAdapter adapter, CheckBox checkBox)
    {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }


    @Override
    public void onClick(View view) {

        int callcount = adapter.prefs.getInt("CallCount");
        boolean checked = adapter.prefs.getBoolean( "dnd" );

        // While a call is active the stored state is restored instead of toggled
        if(callcount>0)
        {
            Toast.makeText(adapter.context ,"Please disconnect the call first",Toast.LENGTH_LONG).show();

            if(checked == true)
            {
                checkBox.setChecked(true);
            }
            else
            {
                checkBox.setChecked(false);
            }
        }

        else
        {
            if(checked == true)
            {
                checkBox.setChecked(false);
                // The stored preference, not the box's current state, decides the new value.
                adapter.prefs.putBoolean("dnd", false);
            }
            else{

                adapter.prefs.putBoolean("dnd", true);

                checkBox.setChecked(true);

            }
        }
    }
}
