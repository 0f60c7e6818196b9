/*
 * Fragment that shows a list of menu items: it builds its view once, fills the list with names
 * from the record source the factory returns, reads the saved account from the database, and
 * routes item taps to a click listener. That listener reads the prefs and account fields and calls
 * showAlertDialog, so those fields must be set before taps arrive. The view and fields are cached
 * and reused on later onCreateView calls.
 */
package com.vx.ui.more;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.model.AccountInfo;
import com.vx.data.RecordSource;
import com.vx.data.RecordSourceFactory;
import com.vx.db.DatabaseHelper;
import com.vx.utils.PreferenceStore;

import java.util.ArrayList;

public class MoreActivity extends Fragment {
    ListView listView;
    ArrayList<String> names;
    MoreAdapter adapter;
    PreferenceStore prefs;
    Dialog dialog;
    int status;
    RecordSource recordSource;
    View rootView;

    /**
     * Stays 0 until it is read from the "AccountID" preference in onCreateView.
     */
    int accountId =0;


    AccountInfo account;
    DatabaseHelper database;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // The layout, list, preferences and account are set up only on the first call; later calls
        // return the same cached view.
        if (rootView == null)
        {
            rootView = inflater.inflate( R.layout.more_activity, container, false );

            listView = (ListView) rootView.findViewById( R.id.more_listview );

            setupList();

            prefs = new PreferenceStore( getActivity().getApplicationContext() );
            database = new DatabaseHelper(getActivity().getApplicationContext());
            accountId = prefs.getInt("AccountID");
            // The database is opened only around the single account lookup and closed right after
            // it.
            database.open();
            account = database.getAccount(accountId);

            database.close();
            listView.setOnItemClickListener( new MoreItemClickListener(MoreActivity.this) );

        } else
        {
            // The cached view is reused, so detach it from its previous parent first
            ( (ViewGroup) rootView.getParent() ).removeView( rootView );
        }

        return rootView;
    }

    private void setupList()
    {
        // The item names come from the source the factory returns, and the adapter keeps this same
        // list reference.
        recordSource = RecordSourceFactory.getInstance();
        names = recordSource.getItems();
        adapter = new MoreAdapter( getActivity().getApplicationContext(), names );
        listView.setAdapter( adapter );
    }

    final void showAlertDialog(String title)
    {
        // Does nothing while a dialog is already held; this method never sets the field back to
        // null.
        if (dialog == null)
        {
            try
            {
                dialog = new Dialog( getActivity() );
                dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                dialog.setContentView( R.layout.dialog );
                // Not cancelable, so neither the back key nor a tap outside closes it.
                dialog.setCancelable( false );
                dialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                TextView title_tv = (TextView) dialog.findViewById( R.id.tv_alert_title );
                TextView title1_tv= (TextView) dialog.findViewById( R.id.tv_alert_title1 );

                Button ok_btn = (Button) dialog.findViewById( R.id.btn_alert_ok );
                Button cancel_btn = (Button) dialog.findViewById( R.id.btn_alert_cancel );
                // Only the OK button is shown; the cancel button is hidden but still given a
                // listener.
                cancel_btn.setVisibility( View.GONE );
                title_tv.setText( "" + title );
                status = 0;

                title1_tv.setOnClickListener( new AlertTitleClickListener( this ) );

                ok_btn.setOnClickListener( new AlertOkClickListener( this ) );

                cancel_btn.setOnClickListener( new AlertCancelClickListener( this ) );

                if (dialog != null)
                {
                    dialog.show();
                }
            } catch (Exception e)
            {

            }

        }
    }

}
