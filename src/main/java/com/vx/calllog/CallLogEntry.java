package com.vx.calllog;

import android.graphics.Bitmap;

/**
 * One row of the Recents list: a run of calls with one number and one type, shown with the
 * newest call's date and duration.
 */
public class CallLogEntry {
	/**
	 * Constructed only through the constructor and never changed afterwards.
	 */
	private final String number;
	/**
	 * When no contact matched, CallLogQuery puts the number here and contactFound is false.
	 */
	private final String name;
	private final String callType;
	/**
	 * Length of the run this row stands for; CallLogQuery always passes at least 1.
	 */
	private final int callCount;
	private final CharSequence date;
	private final CharSequence duration;
	/**
	 * CallLogQuery always passes null.
	 */
	private final Bitmap photo;
	private final boolean contactFound;

	public CallLogEntry(String number, String name, String callType, int callCount, CharSequence date,
			CharSequence duration, Bitmap photo, boolean contactFound) {
		this.number = number;
		this.name = name;
		this.callType = callType;
		this.callCount = callCount;
		this.date = date;
		this.duration = duration;
		this.photo = photo;
		this.contactFound = contactFound;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	/** "1" answered, "2" outgoing, "3" missed, "5" declined. */
	public String getCallType() {
		return callType;
	}

	public int getCallCount() {
		return callCount;
	}

	public CharSequence getDate() {
		return date;
	}

	public CharSequence getDuration() {
		return duration;
	}

	public Bitmap getPhoto() {
		return photo;
	}

	public boolean isContactFound() {
		return contactFound;
	}
}
