package com.vx.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The names of the More list's items, in the order MoreItemClickListener handles them.
 */
public class RecordSource {

	/**
	 * Returns a new list on every call. Only the order matters to the listener's positions.
	 */
	public ArrayList<String> getItems() {
		return new ArrayList<String>(Arrays.asList("Subscriber ID", "Do Not Disturb", "Call Forwarding",
				"Account", "About", "Recordings", "Send Logs", "Language", "Version"));
	}
}
