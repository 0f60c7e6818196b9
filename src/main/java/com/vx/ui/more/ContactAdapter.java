/*
 * Feeds a list of contacts into a list view, one row per contact showing its name. Rows are built
 * from a row layout and filled from the list passed in at construction, which the adapter holds by
 * reference and reads on each bind.
 */
package com.vx.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.contacts.ContactInfo;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter
{
	ArrayList<ContactInfo> contacts;
	Context context;
	/**
	 * Static, so it is shared by every instance and reassigned by each constructor.
	 */
	private static LayoutInflater inflater = null;

	public ContactAdapter( Context context, ArrayList<ContactInfo> contacts )
	{
		this.context = context;
		this.contacts = contacts;
		inflater = (LayoutInflater) ( this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) );
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, giving zero rows.
		return ( ( contacts != null ) && ( contacts.size() > 0 ) ? contacts.size() : 0 );
	}

	@Override
	public Object getItem( int position )
	{
		// Returns the position itself rather than the contact at that position.
		return position;
	}

	@Override
	public long getItemId( int position )
	{
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		View vi = convertView;
		ContactViewHolder viewHolder = new ContactViewHolder();
		// A new row is inflated on every call, so the passed-in convertView is replaced rather
		// than refilled.
		vi = inflater.inflate( R.layout.contactlist_item, null );

		viewHolder.nameView = (TextView) vi.findViewById( R.id.contact_name_textview );
		viewHolder.photoView = (ImageView) vi.findViewById( R.id.contact_profilepic_imageview );

		ContactInfo contact = contacts.get( position );
		viewHolder.nameView.setText( contact.getName() );

		return vi;
	}

	public class ContactViewHolder
	{
		TextView nameView;
		TextView subtitleView;
		ImageView photoView;
	}
}
