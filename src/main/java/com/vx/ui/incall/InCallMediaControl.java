package com.vx.ui.incall;

import android.app.Activity;

public class InCallMediaControl extends Activity {
	static InCallMediaControl mediaActivity;
}
