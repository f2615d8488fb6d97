/*
 * Builds a multipart/form-data POST by writing each part straight into the connection's output
 * stream as it is added, so parts reach the server in call order. The constructor opens the
 * connection and its stream, and addFormField and addFilePart append boundary-separated parts.
 * finish writes the closing boundary and reads the answer, and close releases the stream and
 * connection; calls are meant to come in that order.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * POSTs a multipart/form-data request: form fields and files added in order, the answer read by
 * finish().
 */
public class MultipartUtility {

	private static final String LINE = "\r\n";
	/**
	 * Built from the clock, as "===" + millis + "===", so it is unlikely to occur inside the
	 * parts' data.
	 */
	private final String boundary = "===" + System.currentTimeMillis() + "===";
	private final String charset;
	private final HttpURLConnection connection;
	private final OutputStream out;

	public MultipartUtility(String requestURL, String charset) throws IOException {
		this.charset = charset;
		connection = (HttpURLConnection) new URL(requestURL).openConnection();
		connection.setUseCaches(false);
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// getOutputStream connects, so every request property must already be set above this line.
		out = connection.getOutputStream();
	}

	private void write(String text) throws IOException {
		out.write(text.getBytes(charset));
	}

	public void addFormField(String name, String value) throws IOException {
		// Each part is a "--boundary" line, its headers, a blank line, the value and a line break;
		// a null value is sent as empty text.
		write("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE
				+ "Content-Type: text/plain; charset=" + charset + LINE + LINE + (value == null ? "" : value) + LINE);
	}

	/**
	 * The file at index of files as a part named fieldName, followed by its image type number (the
	 * field fieldName's "No" twin, e.g. strImageTypeNo[]).
	 */
	public void addFilePart(String fieldName, ArrayList<String> files, int index, Activity activity, int imageType)
			throws IOException {
		File file = new File(files.get(index));
		write("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
				+ file.getName() + "\"" + LINE + "Content-Type: image/jpeg" + LINE + "Content-Transfer-Encoding: binary"
				+ LINE + LINE);
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			// Copies the file in 4096-byte chunks, so a large image is never held whole in memory.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		// This line break ends the file's bytes before the next boundary.
		write(LINE);
		// The type number follows its file as a text field; for fieldName "strImageType[]" the
		// field is named "strImageTypeNo[]".
		addFormField(fieldName.replace("[]", "No[]"), String.valueOf(imageType));
	}

	/** Ends the request and reads the server's answer; an error status throws. */
	public String finish() throws IOException {
		// The closing boundary carries a trailing "--", which ends the body.
		write("--" + boundary + "--" + LINE);
		out.flush();
		// getResponseCode sends the request and waits; any status but 200 throws, so a body is
		// returned only for HTTP_OK.
		int status = connection.getResponseCode();
		if (status != HttpURLConnection.HTTP_OK) {
			throw new IOException("Server returned status " + status);
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			answer.write(buffer, 0, n);
		}
		in.close();
		// The answer is decoded with the same charset used to write the parts.
		return answer.toString(charset);
	}

	/**
	 * Closes the request stream and drops the connection; finish does not do either.
	 */
	public void close() throws IOException {
		out.close();
		connection.disconnect();
	}
}
