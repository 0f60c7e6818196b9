package com.vx.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's fixed settings. Server addresses point at this machine; a run may point them at
 * another port.
 */
public class AppConfig {
	public static String pTime = "20";
	public static String sipPort = "5060";
	public static String rtpPort = "4000";
	public static String registerExpiry = "300";
	public static String keepAliveInterval = "30";
	public static String debugLog = "off";
	/** "latest", "new" or "old". */
	public static String encryptionType = "latest";
	public static String oldKey = "";
	public static String proxyMode = "off";
	/** The SIP switch: the account's domain and the host of every call URI. */
	public static String proxyAddress = "127.0.0.1";
	/** "off", or "length-start" with an optional "-diff". */
	public static String vpnTrigger = "off";
	public static String prefixMode = "off";
	/** "count-value-inner". */
	public static String prefixConfig = "0-0-0";
	public static String balanceEndpoint = "http://127.0.0.1:8086/balance";
	/** Call history; "zz" stands for "&", "u1s1er" for the user name, "p1s1d" for the password. */
	public static String webcdrUrl = "http://127.0.0.1:8086/webcdr?user=u1s1erzzpass=p1s1d";
	/** The contact-status API that the contact sync posts to. */
	public static String apiUrl = "http://127.0.0.1:8086/contacts";

	/**
	 * Asks the balance server for the user's balance and returns its text, or "" when the server
	 * refuses or cannot be reached.
	 */
	public static String getBalance(String endpoint, String user, String password) {
		try {
			URL url = new URL(endpoint + "?user=" + URLEncoder.encode(user, "UTF-8")
					+ "&password=" + URLEncoder.encode(password, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// The three-second connect and read limits keep an unreachable server from holding the
			// caller for long.
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			try {
				// A reply other than 200 returns before its body is read.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return "";
				}
				BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = in.readLine()) != null) {
					// Lines are joined with nothing between them. A body of "12.50\n" yields
					// "12.50".
					sb.append(line);
				}
				in.close();
				return sb.toString().trim();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
