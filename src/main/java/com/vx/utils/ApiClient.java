package com.vx.utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.util.List;

/**
 * Sends a form to a web API and returns the answer's body.
 */
public class ApiClient {

	/** Method 2 posts the parameters as a form; any other method sends them in the query. */
	public String sendRequest(String url, int method, List<NameValuePair> params) throws Exception {
		HttpUriRequest request;
		if (method == 2) {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			request = post;
		} else {
			request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"));
		}
		CloseableHttpClient client = HttpClients.createDefault();
		try {
			return EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
		} finally {
			client.close();
		}
	}
}
