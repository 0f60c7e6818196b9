/*
 * Untitled dialog in the Theme_Dialog1 style whose content is the prograss_main layout. The
 * no-title feature is requested before setContentView, as the platform requires, and the bar is
 * looked up afterward.
 */
package com.vx.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jazagold.app.R;

public class ProgressDialog extends Dialog{
	TextView textView;
	private ProgressBar progressBar;

	public ProgressDialog(Context context) {
		super(context, R.style.Theme_Dialog1);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.prograss_main);
		progressBar=(ProgressBar)findViewById(R.id.progress_bar);
	}
	
}
