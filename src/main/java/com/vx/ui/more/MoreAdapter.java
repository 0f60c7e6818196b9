/*
 * Adapter for the menu list: each row shows a name from the given list, an arrow on every row
 * except 0, 1 and 4, and the "dnd" checkbox, which only row 1 shows. The checkbox state is read
 * from the "dnd" preference on every bind, and taps on the box go to a new MoreCheckListener that
 * updates that preference.
 */
package com.vx.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.utils.PreferenceStore;

import java.util.ArrayList;

public class MoreAdapter extends BaseAdapter
{
	ArrayList<String> names;
	Context context;
	PreferenceStore prefs;

	private LayoutInflater inflater;

	public MoreAdapter( Context context, ArrayList<String> names )
	{
		prefs = new PreferenceStore( context );
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount()
	{
		return names.size();
	}

	@Override
	public Object getItem( int position )
	{
		// Items and ids are not exposed; only getCount and getView carry data.
		return null;
	}

	@Override
	public long getItemId( int position )
	{
		return 0;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		// The inflater is fetched lazily on the first row bind and kept for later rows.
		if ( inflater == null )
		{
			inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		}
		// Recycled rows are reused, so the text, arrow, checkbox state and visibility below are
		// all set on each bind to avoid leftovers from another position.
		if ( convertView == null )
		{
			convertView = inflater.inflate( R.layout.morelist_item, null );
		}
		TextView nameTextView = (TextView) convertView.findViewById( R.id.more_name_textview );
		ImageView imageView = (ImageView) convertView.findViewById( R.id.more_item_imageview );
		CheckBox check = (CheckBox) convertView.findViewById( R.id.dontdistrub_check );
		ImageView arrowView = (ImageView) convertView.findViewById( R.id.more_image_arrow );

		nameTextView.setText( names.get( position ) );
		if ( position == 0 )
		{
			arrowView.setVisibility( View.INVISIBLE );
		} else if ( position == 1 )
		{
			arrowView.setVisibility( View.INVISIBLE );
		}
		else if ( position == 4)
		{
			arrowView.setVisibility( View.INVISIBLE);
		} else
		{
			arrowView.setVisibility( View.VISIBLE );
		}

		boolean isChecked = prefs.getBoolean( "dnd" );

		check.setOnClickListener( new MoreCheckListener(MoreAdapter.this, check));

		if ( isChecked == true )
		{
			check.setChecked( true );
		} else
		{
			check.setChecked( false );
		}
		// Only the second row shows the checkbox
		if ( position == 1 )
		{
			check.setVisibility( View.VISIBLE );
		} else
		{
			check.setVisibility( View.INVISIBLE );
		}

		return convertView;
	}
}
