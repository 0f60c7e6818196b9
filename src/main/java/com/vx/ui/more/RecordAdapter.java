/*
 * Binds recording entries to list rows and offers helpers for contact lookups and bitmap rounding.
 * Each entry is a map whose "songTitle" value is split at the first "_" into a date part, shown as
 * the subtitle, and a number part, which is looked up in the device contacts and shown as the
 * row's name. The entry list is the one passed in and is shared with the activity, so callers that
 * change it must call notifyDataSetChanged.
 */
package com.vx.ui.more;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jazagold.app.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordAdapter extends BaseAdapter
{
    ArrayList<HashMap<String, String>> records;

    ArrayList<HashMap<String, String>> cachedRecords = new ArrayList<>();

	Context context;
	/**
	 * Static and shared by all instances; each constructor replaces it with one from its own
	 * context.
	 */
	private static LayoutInflater inflater = null;

	public RecordAdapter( Context context, ArrayList<HashMap<String, String>> records )
	{
		this.context = context;
		this.records = records;
		inflater = (LayoutInflater) ( context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) );
	}

	@Override
	public int getCount()
	{
		if ( records != null )
		{
			if ( records.size() > 0 )
			{
				return records.size();
			}
		}
		
		return 0;
	}

	@Override
	public Object getItem( int position )
	{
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
		View vi = convertView;
		if ( convertView == null )
		{
			vi = inflater.inflate( R.layout.recordlist_item, null );
		}

		TextView nameTextView = (TextView) vi.findViewById( R.id.record_name_textview );
		TextView subTextView = (TextView) vi.findViewById( R.id.record_date_textview );
		ImageView imageView = (ImageView) vi.findViewById( R.id.contact_profilepic_imageview );
		 String path = records.get(position).get("songTitle");

        // Record titles have the form "<date>_<number>"; without "_" the whole title is the number
        int i = path.indexOf("_");

        // Example: the title "abc_123" gives i = 3, date "abc" and number "123"; a title with no
        // "_" gives i = -1, an empty date and the whole title as the number.
        String date = (i < 0) ? "" : path.substring(0, i);
        String number = path.substring(i + 1, path.length());

        // Runs a contacts query on the calling thread for every row bind.
        String contactname = findContactName(context, number);

        nameTextView.setText( "" + contactname );
		subTextView.setText("" + date);

		return vi;
	}

    public static boolean isBlank(String s) {
        return s.matches("");
    }

    /**
     * Looks the number up through the contacts phone-lookup URI and returns the first match's
     * display name. It returns the number itself when nothing matches, and null only when the
     * query returns no cursor.
     */
    public static String findContactName(Context context, String phoneNo)
    {
        String name = null;
        ContentResolver contentResolver = context.getContentResolver();
        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNo));
        String[] projection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME };
        Cursor cursor =
                contentResolver.query(contactUri, projection, null, null, null);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                name =
                        cursor.getString(cursor
                                .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            // The cursor is closed before returning in both the match and the no-match case.
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
            if (name != null)
            {
                return name;
            } else
            {
                return phoneNo;
            }
        } else
        {
            return null;
        }
    }

    /**
     * Finds a contact id for the number through phone lookup, then opens and decodes that
     * contact's photo. Returns null when no contact or photo is found, or when any step throws,
     * since the exception is caught and printed.
     */
    public Bitmap loadContactPhoto(String phoneNumber) {
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            Cursor cursor = context.getContentResolver().query(uri, new String[] {""}, null, null, null);
            String contactId = null;
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndex(""));
            }
            cursor.close();
            if (contactId != null) {
                // The id string must parse as an int; otherwise the exception path returns null.
                Uri contactUri= ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Integer.parseInt(contactId));
                InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
                if (photoDataStream != null) {
                    Bitmap photo = BitmapFactory.decodeStream(photoDataStream);
                    photoDataStream.close();
                    return photo;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Copies the bitmap into a new ARGB_8888 bitmap of the same size with its corners rounded by
     * the given radius in pixels; the source bitmap is only read.
     */
    public static Bitmap roundCorners( Bitmap bitmap, int pixels )
    {
        Bitmap result = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( result );
        Paint paint = new Paint();
        Rect rect = new Rect( 0, 0, bitmap.getWidth(), bitmap.getHeight() );
        RectF rectF = new RectF( rect );
        float roundPx = pixels;
        paint.setAntiAlias( true );
        // Starts fully transparent so that the area outside the rounded rectangle stays clear.
        canvas.drawARGB( 0, 0, 0, 0 );
        // With SRC_IN only this mask's alpha matters, so the opaque colour just marks where the
        // picture may show.
        paint.setColor( 0xff424242 );
        canvas.drawRoundRect( rectF, roundPx, roundPx, paint );
        // SRC_IN keeps source pixels only where the rounded rectangle was drawn; for pixels = 10,
        // each corner is cut along a 10-pixel radius.
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
        canvas.drawBitmap( bitmap, rect, rect, paint );

        return result;
    }
}
