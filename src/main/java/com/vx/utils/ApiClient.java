package com.vx.utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Sends a form to a web API and returns the answer's body.
 */
public class ApiClient {

	/** Method 2 posts the parameters as a form; any other method sends them in the query. */
	public String sendRequest(String url, int method, List<NameValuePair> params) throws Exception {
		// The same encoded form serves as the body or the query. For example, a=1 and b="x y"
		// become "a=1&b=x+y".
		String form = URLEncodedUtils.format(params, "UTF-8");
		// HttpURLConnection, not the bundled HttpClients: the platform's own older org.apache.http
		// classes take precedence over the bundled ones, and the default client then fails to build.
		HttpURLConnection connection = (HttpURLConnection) new URL((method == 2) ? url : url + "?" + form).openConnection();
		try {
			if (method == 2) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			// For error statuses getInputStream throws, so the caller gets an exception instead of
			// a body.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// read blocks until data arrives and returns -1 at the end, so the whole body is
			// collected.
			while ((n = in.read(buffer)) > 0) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs even when the request throws.
			connection.disconnect();
		}
	}
}
