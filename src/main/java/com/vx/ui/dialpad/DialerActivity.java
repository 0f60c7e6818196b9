package com.vx.ui.dialpad;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

public class DialerActivity extends Activity {
	public static boolean isIncomingCall = false;
	public static boolean isDialerCall = false;
	public static TextView balanceView;
	public static EditText numberField;
}
