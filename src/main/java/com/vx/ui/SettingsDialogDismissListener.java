/*
 * Dismisses Settings_Activity's current dialog on click and sets the field to null, so the
 * activity stops referring to the closed dialog.
 */
package com.vx.ui;

import android.view.View;

class SettingsDialogDismissListener  implements View.OnClickListener{
    final Settings_Activity settingsActivity;
    SettingsDialogDismissListener(Settings_Activity activity){
            super();
            settingsActivity = activity;
    }
    public void onClick(View v) {
    	settingsActivity.dialog.dismiss();
    	settingsActivity.dialog = null; 		
    	
    }
}
