/*
 * Switches how Settings_Activity's password field is displayed when the show-password box changes,
 * and swaps the box's drawable between hover and normal. When checked, the input type holds only
 * the password-variation flag; when unchecked, the text class is combined with it.
 */
package com.vx.ui;

import android.text.InputType;
import android.widget.CompoundButton;

import com.jazagold.app.R;

class SettingsShowPasswordListener  implements CompoundButton.OnCheckedChangeListener{
    final Settings_Activity settingsActivity;
    SettingsShowPasswordListener(Settings_Activity activity){
            super();
            settingsActivity = activity;
    }
    public void onCheckedChanged(CompoundButton btnView, boolean isChecked) {
            // The selection start is captured before setInputType, which can move the cursor, so
            // the cursor stays where the user left it.
            int selection = settingsActivity.passwordField.getSelectionStart();
            if (isChecked) {
            	settingsActivity.showPasswordBox
                                    .setButtonDrawable(R.drawable.show_hover);
            	settingsActivity.passwordField
                                    .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
            	settingsActivity.showPasswordBox.setButtonDrawable(R.drawable.show_normal);
            	settingsActivity.passwordField
                                    .setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            settingsActivity.passwordField.setSelection(selection);
    }
}
