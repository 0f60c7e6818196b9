/*
 * Mutable holder for one contact's id, display name, phone number and photo bitmap, filled through
 * its setters by the contact sources; no setter checks its value, so any field may be null.
 */
package com.vx.contacts;

import android.graphics.Bitmap;

public class ContactInfo {
	private Bitmap photo;
	private String contactId;
	private String name;
	private String number;

	public Bitmap getPhoto() {
		return photo;
	}

	public void setPhoto(Bitmap photo) {
		this.photo = photo;
	}

	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
