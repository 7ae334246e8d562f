/*
 * Fetches a text document by HTTP GET with ten-second connect and read timeouts and returns the
 * body decoded as UTF-8.
 */
package com.evnefen.base.activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 取更新服务器上的版本信息（version.json）
 */
public class GetUpdateInfo {

	public static String getUpdataVerJSON(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			// Any status other than 200 becomes an IOException that carries the code and the URL,
			// and the body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			// Runs on both the success and the error path, releasing the connection.
			conn.disconnect();
		}
	}
}
