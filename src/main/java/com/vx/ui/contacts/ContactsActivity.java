package com.vx.ui.contacts;

import android.app.Activity;

public class ContactsActivity extends Activity {
}
