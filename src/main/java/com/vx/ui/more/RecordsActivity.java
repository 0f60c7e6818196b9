/*
 * Screen that lists saved recordings. On creation it scans a folder on external storage, including
 * its subfolders, for ".wav" files, turns each into a map with a "songTitle" and a "songPath",
 * sorts them newest first by the date at the front of the title, and binds them to RecordAdapter.
 * The listener classes share the records list, recordAdapter and removeButton fields: they change
 * the list, hide or show the button and refresh the adapter. The remove button opens a delete-all
 * confirmation.
 */
package com.vx.ui.more;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.contacts.ContactInfo;
import com.vx.contacts.ContactSource;
import com.vx.contacts.DeviceContactSource;
import com.vx.utils.PreferenceStore;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class RecordsActivity extends Activity implements View.OnClickListener
{
    ListView recordList;
    ArrayList<ContactInfo> contacts;
    ContactAdapter contactAdapter;
    ArrayList<HashMap<String, String>> records;
    RecordAdapter recordAdapter;
    ContactSource contactSource;
    ImageView removeButton, backButton;
    PreferenceStore prefs;
    TextView emptyView;
    /**
     * Computed when the activity object is constructed, before onCreate runs.
     */
    final String recordsPath = Environment.getExternalStorageDirectory().getPath() + "/MoSIPC5 Auto/";

    /**
     * Collects entries across loadRecords and its recursive helpers; loadRecords returns this same
     * list, so it becomes records.
     */
    private ArrayList<HashMap<String, String>> scannedRecords;
    private String recordExtension = ".wav";

    public RecordsActivity()
    {
        scannedRecords = new ArrayList<HashMap<String, String>>();
    }

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.records_activity );
		recordList = (ListView) findViewById( R.id.record_listview );
		removeButton = (ImageView) findViewById( R.id.record_removerecord_img );
		removeButton.setOnClickListener( this );
		emptyView = (TextView) findViewById( R.id.nocontacts_found_tv );
		prefs = new PreferenceStore( getApplicationContext());
		backButton = (ImageView) findViewById( R.id.img_backbutton );
		records = loadRecords();

        // Sorting happens in place on the shared list before the adapter sees it.
        Collections.sort(records, new RecordDateComparator());


		// The remove-all button is shown only when there is at least one recording.
		if ( records != null && records.size() <= 0 )
		{
			removeButton.setVisibility( View.INVISIBLE );
		} else
		{
			removeButton.setVisibility( View.VISIBLE );
		}
		recordAdapter = new RecordAdapter( getApplicationContext(), records );
		recordList.setAdapter( recordAdapter );
		// With no rows, the list view is replaced on screen by the empty-text view.
		recordList.setEmptyView( emptyView );
		backButton.setOnClickListener( new BackClickListener( this ) );
		recordList.setOnItemClickListener( new RecordItemClickListener( this) );
		recordList.setOnItemLongClickListener( new RecordLongClickListener(this) );
	}
	
	/**
	 * Each call adds to the same accumulated list without clearing it, so calling it twice would
	 * list every file twice.
	 */
	public ArrayList<HashMap<String, String>> loadRecords()
	{
	    System.out.println(recordsPath);
	    if (recordsPath != null)
        {
            File home = new File(recordsPath);

            // listFiles returns null when the folder is missing or unreadable, and then nothing is
            // added.
            File[] filesAndDirs = home.listFiles();

            if (filesAndDirs != null && filesAndDirs.length > 0)
            {
                for (File file : filesAndDirs)
                {
                    System.out.println(file.getAbsolutePath());
                    if(file.isDirectory())
                    {
                        scanDirectory(file);
                    } else
                    {
                        addRecord(file);
                    }
                }
            }

        }
		return scannedRecords;
	}

    /**
     * Walks subfolders depth-first to any depth, adding each matching file in the order that
     * listFiles gives.
     */
    private void scanDirectory(File directory)
    {
        if (directory != null)
        {
            File[] list = directory.listFiles();
            if (list != null && list.length > 0)
            {
                for (File file : list)
                {
                    if (file.isDirectory())
                    {
                        scanDirectory(file);
                    } else
                    {
                        addRecord(file);
                    }
                }
            }
        }
    }

    /**
     * Add the file entry
     */
    private void addRecord(File file)
    {
            // Only names ending in the ".wav" extension are kept, and the match is case-sensitive.
            if (file.getName().endsWith(recordExtension))
            {
                HashMap<String, String> record = new HashMap<String, String>();
                // Drops the last four characters, the length of ".wav", so "abc_123.wav" becomes
                // the title "abc_123".
                record.put("songTitle", file.getName().substring(0, (file.getName().length() - 4)));
                record.put("songPath", file.getPath());

                scannedRecords.add(record);
            }
    }

	/**
	 * Builds a contact adapter from the device contact source with the given filter and puts it on
	 * the same list view in place of the recordings.
	 */
	private void loadContacts( String filter )
	{
		contactSource = DeviceContactSource.getInstance();
		contacts = contactSource.loadContacts( this, filter );
		contactAdapter = new ContactAdapter( getApplicationContext(), contacts );
		recordList.setAdapter( contactAdapter );
	}

	@Override
	public void onClick( View view )
	{
		// Only the remove-all image is handled; every other id falls through to default.
		switch ( view.getId() )
		{
		case R.id.record_removerecord_img:
			showConfirmDialog( "Are you sure you want to delete all recorded list?" );
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds a fresh dialog with the message on each call, wiring yes to DeleteAllListener and no
	 * to DismissDialogListener. Any exception while building it is swallowed, and then no dialog
	 * appears.
	 */
	private void showConfirmDialog(String message)
	{

		try
		{
			Dialog dialog = new Dialog( this );
			// setting custom layout to dialog
			dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
			dialog.setContentView( R.layout.dialog );
			dialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
			TextView msgTv = (TextView) dialog.findViewById( R.id.tv_alert_title );
			Button yesBtn = (Button) dialog.findViewById( R.id.btn_alert_ok );
			Button noBtn = (Button) dialog.findViewById( R.id.btn_alert_cancel );

			msgTv.setText( "" + message );

			yesBtn.setOnClickListener( new DeleteAllListener(RecordsActivity.this, dialog) );

			noBtn.setOnClickListener( new DismissDialogListener(RecordsActivity.this, dialog) );

			if ( dialog != null )
			{
				dialog.show();
			}
		} catch ( Exception e )
		{

		}

	}


    /**
     * Raw Comparator over record maps; it casts each argument, so the list must hold only HashMap
     * entries that carry a "songTitle".
     */
    public class RecordDateComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            HashMap<String, String> f1 = (HashMap<String, String>) o1;
            HashMap<String, String> f2 = (HashMap<String, String>) o2;

            return compareDates(f1, f2);
        }

        public int compareDates(HashMap<String, String> f1, HashMap<String, String> f2) {

            String date1 = f1.get("songTitle");
            String date2 = f2.get("songTitle");

            // Only the text before the first "_" is compared, for example "abc" from "abc_123".
            int i = date1.indexOf("_");
            int j = date2.indexOf("_");

            // A name with no "_" is all date part
            date1 = (i < 0) ? date1 : date1.substring(0, i);
            date2 = (j < 0) ? date2 : date2.substring(0, j);

            // Each part is parsed with the "dd-MM-yyyy HH:mm:ss" pattern; a parse failure leaves
            // the preset time of 0 ms since the epoch.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date convertedDate1 = new Date(0);
            Date convertedDate2 = new Date(0);
            try {
                convertedDate1 = simpleDateFormat.parse(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                convertedDate2 = simpleDateFormat.parse(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Newest recordings first; a name that is no date counts as the oldest
            return (convertedDate1.getTime() > convertedDate2.getTime() ? -1 :
                    (convertedDate1.getTime() == convertedDate2.getTime() ? 0 : 1));

        }
    }
}
