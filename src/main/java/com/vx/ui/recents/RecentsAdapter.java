/*
 * Builds one row view for each CallLogEntry in a list. Each getView call inflates a fresh row,
 * fills a ViewHolder, picks an icon and a coloured count suffix from the call type, and shows the
 * contact photo when there is one. If the hosting context is a RecentsActivity, the row's open
 * button is made visible and wired to RecentItemOpenListener. The "MoSIP" preferences decide
 * whether the tapped row switches to its edit layout.
 */
package com.vx.ui.recents;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jazagold.app.R;
import com.vx.db.CallLogDatabase;
import com.vx.calllog.CallLogEntry;
import com.vx.utils.Encryptor;

import java.util.ArrayList;

/** This class binds text to recent call logs view. **/

public class RecentsAdapter extends BaseAdapter {

	/**
	 * The list passed to the constructor is held by reference. getCount reports zero rows when it
	 * is null or empty.
	 */
	ArrayList<CallLogEntry> items;
	Context context;
	SharedPreferences prefs;
	CallLogDatabase db;
	/**
	 * Static, so every adapter instance shares one inflater, and each new constructor replaces it
	 * with one built from its own context.
	 */
	private static LayoutInflater inflater = null;

	public RecentsAdapter(Context context, ArrayList<CallLogEntry> result) {
		this.context = context;
		items = result;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This is the same preference file that RecentsWebcdr opens, and it holds the open-row
		// flag and the open-row position.
		prefs = this.context.getSharedPreferences("MoSIP", Context.MODE_PRIVATE);
		db = new CallLogDatabase(this.context);

	}

	public int getCount() {
		if (items != null && items.size() > 0) {
			return items.size();
		}
		return 0;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The convertView argument is never reused, so every call inflates a new row and looks up all
	 * of its views again.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		CallLogEntry entry;
		String name_with_info = null;
		View rowView=inflater.inflate(R.layout.recentslist_item, null);
		holder.nameText = (TextView) rowView.findViewById(R.id.recents_name_textview);
		holder.numberText = (TextView) rowView.findViewById(R.id.recents_number_tv);
		holder.dateText = (TextView) rowView.findViewById(R.id.recents_date_tv);
		holder.durationText = (TextView) rowView.findViewById(R.id.recents_duration_tv);
		holder.bitmapFoundText = (TextView) rowView.findViewById(R.id.recents_bitmapfound_tv);
		holder.callTypeIcon = (ImageView) rowView.findViewById(R.id.recents_calltype_img);
		holder.profileImage = (ImageView) rowView.findViewById(R.id.recents_profilepic_imageview);
		entry = items.get(position);
		holder.nameLayout = (LinearLayout) rowView.findViewById(R.id.recents_listitem_name_linear);
		if (context instanceof RecentsActivity) {
			View openButton = rowView.findViewById(R.id.recents_open_btn);
			openButton.setVisibility(View.VISIBLE);
			openButton.setOnClickListener(new RecentItemOpenListener(((RecentsActivity) context).openOwner, position, entry));
		}
		// The flag must be set and the stored position must match: with the flag true and position
		// 3, only row 3 swaps its name layout for the edit layout, and every other row keeps the
		// default.
		if (prefs.getBoolean("iscontactlistviewopend", false)) {
			if (prefs.getInt("iscontactlistvieposition", 0) == position) {
				holder.nameLayout.setVisibility(View.GONE);
				holder.nameEditLayout.setVisibility(View.VISIBLE);
			}
		}

		// The call type code chooses the icon: "5" reject, "3" missed, "2" outgoing, "1" incoming.
		// Each code appends the call count in parentheses in its own font colour.
		if (entry.getCallType().equals("5")) {
			holder.callTypeIcon.setImageResource(R.drawable.reject);
			name_with_info = "<font color=#f3ba0e> (" + entry.getCallCount() + ")</font>";
		} else if (entry.getCallType().equals("3")) {
			holder.callTypeIcon.setImageResource(R.drawable.missed);
			name_with_info = "<font color=#ff1414> (" + entry.getCallCount() + ")</font>";
		} else if (entry.getCallType().equals("2")) {
			holder.callTypeIcon.setImageResource(R.drawable.outgoing);
			name_with_info = "<font color=#00aee0> (" + entry.getCallCount() + ")</font>";
		} else if (entry.getCallType().equals("1")) {
			holder.callTypeIcon.setImageResource(R.drawable.incoming);
			name_with_info = "<font color=#ff8657> (" + entry.getCallCount() + ")</font>";
		}
		holder.nameText.setSelected(true);
		// Example: name "Ann", type "3" and count 2 render as "Ann (2)", with " (2)" in the
		// missed-call colour, because the markup is parsed by Html.fromHtml.
		Spanned nameHtml = Html.fromHtml(entry.getName() + name_with_info);
		holder.nameText.setText(nameHtml);
		holder.dateText.setText(entry.getDate());
		holder.durationText.setText(entry.getDuration());
		holder.numberText.setText(entry.getNumber());
		Bitmap photo = entry.getPhoto();
		// When a photo exists it is scaled through Encryptor.scaleBitmap with 50. The found state
		// is written both as the text "true" or "false" in a TextView and as a flag in the holder.
		if (photo != null) {
			holder.profileImage.setImageBitmap(Encryptor.scaleBitmap(photo, 50));
			holder.bitmapFoundText.setText("true");
			holder.bitmapFound = true;
		} else {
			holder.bitmapFoundText.setText("false");
			holder.bitmapFound = false;
		}

		return rowView;
	}

	/**
	 * Holder filled afresh on each getView call and never attached to the row view. bitmapFound
	 * mirrors whether a photo was set.
	 */
	public class ViewHolder {

		TextView nameText, numberText, dateText, durationText, bitmapFoundText;
		ImageView callTypeIcon, extraIconA, extraIconB, profileImage,extraIconC;
		boolean bitmapFound;
		LinearLayout nameEditLayout,nameLayout;
		
	}

}
