/*
 * Handles taps on the menu rows by position, 0 to 8, using the fragment's prefs and account fields
 * and its showAlertDialog method. Depending on the row, a tap opens a dialog with text, flips the
 * "dnd" preference, opens another activity or shows a short toast; a position beyond 8 does
 * nothing.
 */
package com.vx.ui.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.jazagold.app.R;
import com.vx.ui.LoginActivity;

import vx.plt.SWIGTYPE_p__VX_ERROR;
import vx.plt.VoxEngine;

class MoreItemClickListener implements AdapterView.OnItemClickListener
{
    final MoreActivity owner;

    MoreItemClickListener(MoreActivity activity)
    {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position == 0)
        {
            String sipuname = owner.prefs.getString("sipusername");

            // Prefers the account's subscriber ID and falls back to the stored "sipusername"
            // preference when that ID is null.
            if(owner.account.getSubscriberId()!=null) {
                owner.showAlertDialog("Subscriber ID : " + owner.account.getSubscriberId());
            } else {
                owner.showAlertDialog("Subscriber ID : " + sipuname);
            }
        } else if (position == 1)
        {
            // Flips the row's checkbox and the "dnd" preference together, deciding from the box's
            // shown state.
            CheckBox dndCheckBox =
                    (CheckBox) view.findViewById(R.id.dontdistrub_check);

            if (dndCheckBox.isChecked())
            {

                dndCheckBox.setChecked(false);
                owner.prefs.putBoolean("dnd", false);

            } else
            {
                owner.prefs.putBoolean("dnd", true);
                dndCheckBox.setChecked(true);
            }

        } else if (position == 2)
        {
            Toast.makeText(owner.getActivity().getApplicationContext(), "Coming soon..",1*1000).show();

        } else if (position == 3)
        {
            long count = 0;
            SWIGTYPE_p__VX_ERROR vxerror = new SWIGTYPE_p__VX_ERROR();

            try
            {
                // Reads the active call count from the native engine; any positive count leaves
                // the tap without effect or message.
                count =  VoxEngine.JNI_VX_GetCallCount(vxerror);

                // Not allowed while a call is active
                if (count > 0)
                {
                    return;
                } else
                {
                    Intent intent = new Intent(owner.getActivity().getApplicationContext(), LoginActivity.class);
                    // The "settingslogin" flag is stored before the login screen starts.
                    owner.prefs.putBoolean("settingslogin", true);
                    owner.startActivity(intent);
                }
            } catch (Throwable e)
            {
                // If the native query throws, the login screen opens anyway, as if no call were
                // active.
                Intent intent = new Intent(owner.getActivity().getApplicationContext(), LoginActivity.class);
                owner.prefs.putBoolean("settingslogin", true);
                owner.startActivity(intent);
            }

        } else if (position == 4)
        {
            // Rows 4 and 8 show the same fixed text.
            owner.showAlertDialog("MoSIP V1.0.0 Mobile Voip Application");

        } else if (position == 5)
        {
            // Opens the recordings list screen.
            owner.startActivity(new Intent(owner.getActivity(), RecordsActivity.class));
        } else if (position == 6)
        {
            Toast.makeText(owner.getActivity().getApplicationContext(), "send logs to support clicked ",1*1000).show();
        } else if (position == 7)
        {
            Toast.makeText(owner.getActivity().getApplicationContext(), " Multiple language clicked ",1*1000).show();
        } else if (position == 8)
        {
            owner.showAlertDialog("MoSIP V1.0.0 Mobile Voip Application");
        }

    }

}
