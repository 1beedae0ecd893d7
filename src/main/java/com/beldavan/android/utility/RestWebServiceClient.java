/*
 * Sends GET and POST requests to paths under one base URL and returns each response body as a
 * UTF-8 string. Both methods build a URL-encoded name=value string through append, then pass the
 * connection to read, which checks the status, drains the body and always disconnects.
 */
package com.beldavan.android.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * ゲームのWebサービスへの GET / POST
 */
public class RestWebServiceClient {
	private static final String CHARSET = "UTF-8";

	/**
	 * The method name is joined by plain concatenation, so any slash between them must already be
	 * in one of the two.
	 */
	private final String serviceUrl;

	public RestWebServiceClient(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	/** serviceUrl + method に params をクエリとして GET し、本文を返す */
	public String webGet(String method, Map<String, String> params) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			append(query, param.getKey(), param.getValue());
		}
		String url = serviceUrl + method;
		// With an empty map no '?' is added; otherwise a map of a=1 and b="x y" gives ?a=1&b=x+y,
		// in the map's iteration order.
		if (query.length() > 0) {
			url += "?" + query;
		}
		return read((HttpURLConnection) new URL(url).openConnection());
	}

	/** serviceUrl + method に params をフォームとして POST し、本文を返す */
	public String webPost(String method, List<NameValuePair> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair param : params) {
			append(form, param.getName(), param.getValue());
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + method).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
		OutputStream out = connection.getOutputStream();
		try {
			out.write(form.toString().getBytes(CHARSET));
		} finally {
			out.close();
		}
		return read(connection);
	}

	private static void append(StringBuilder sb, String name, String value) throws IOException {
		// The separator goes only between pairs, so the string never starts with '&'.
		if (sb.length() > 0) {
			sb.append('&');
		}
		// A null value is sent as an empty value, written as name=.
		sb.append(URLEncoder.encode(name, CHARSET)).append('=')
				.append(value == null ? "" : URLEncoder.encode(value, CHARSET));
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try {
			int status = connection.getResponseCode();
			// Any 4xx or 5xx status becomes an IOException carrying the code and URL, and the
			// error body is not read.
			if (status >= 400) {
				throw new IOException("HTTP " + status + " from " + connection.getURL());
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString(CHARSET);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
