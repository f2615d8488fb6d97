package com.oblenor.android.lorrevo.function;

import android.content.Context;

import com.oblenor.android.lorrevo.application.MyApplication;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The app's HTTP helper: GET or POST a URL of the back end and read the JSON object it answers. */
public class GetJSON {

	/** The client every call goes through; LoginActivity sets one with its timeouts. */
	public static HttpClient httpClient = new DefaultHttpClient();

	/**
	 * GETs the URL and parses its answer. A JSON text given in place of a URL (as
	 * getApplicationIdAndEtags hands back) is parsed as it is.
	 */
	public static JSONObject getJsonObject(String urlOrJson) throws IOException, JSONException {
		String text = urlOrJson.trim();
		if (!text.startsWith("{")) {
			text = getString(new HttpGet(text));
		}
		return new JSONObject(text);
	}

	public static JSONObject getJSONObject(String url) throws IOException, JSONException {
		return getJsonObject(url);
	}

	/** GET; null when the call or the answer fails. */
	public static JSONObject doGet(String url) {
		try {
			return getJsonObject(url);
		} catch (Exception e) {
			return null;
		}
	}

	/** GET with the member's token header; null when the call or the answer fails. */
	public static JSONObject doGet2(String url) {
		try {
			return new JSONObject(getString(withHeader(new HttpGet(url))));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * GETs the application record (version and data etags) and hands back its JSON text, sent with
	 * the etag the app holds.
	 */
	public static String getApplicationIdAndEtags(String url, String etag, String applicationId) throws IOException {
		HttpGet get = new HttpGet(url);
		if (etag != null && etag.length() > 0) {
			get.setHeader("If-None-Match", etag);
		}
		synchronized (httpClient) {
			HttpResponse response = httpClient.execute(get);
			if (response.getEntity() != null) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			return getString(new HttpGet(url));
		}
	}

	/** POSTs the form fields with the member's token header and reads the JSON object answered. */
	public static JSONObject postJSONObjectWithHeader(HttpClient client, String url, List<NameValuePair> params)
			throws IOException, JSONException {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params == null ? new ArrayList<NameValuePair>() : params, "UTF-8"));
		withHeader(post);
		return new JSONObject(read(client == null ? httpClient : client, post));
	}

	/** The member's sign-in token (the one the server set with the sign-in) as the request's bearer. */
	static <T extends HttpRequestBase> T withHeader(T request) {
		Context app = MyApplication.getInstance();
		String token = app == null ? "" : app.getSharedPreferences("LorrevoShopping", 0).getString("token", "");
		if (token.length() > 0) {
			request.setHeader("Authorization", "Bearer " + token);
		}
		return request;
	}

	/** The session token the server set (its "token" cookie in the client's cookie store), or "". */
	public static String sessionToken() {
		if (httpClient instanceof AbstractHttpClient) {
			for (Cookie cookie : ((AbstractHttpClient) httpClient).getCookieStore().getCookies()) {
				if (cookie.getName().equals("token")) {
					return cookie.getValue();
				}
			}
		}
		return "";
	}

	static String getString(HttpRequestBase request) throws IOException {
		return read(httpClient, request);
	}

	/**
	 * The client holds one connection, which a call keeps until its answer is read: the app's
	 * threads take turns with it.
	 */
	public static String read(HttpClient client, HttpRequestBase request) throws IOException {
		synchronized (client) {
			HttpResponse response = client.execute(request);
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}
