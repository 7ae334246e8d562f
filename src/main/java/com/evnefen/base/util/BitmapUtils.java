/*
 * Downloads an image with ten-second timeouts and decodes it. It returns null instead of throwing.
 */
package com.evnefen.base.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从网络取图片
 */
public class BitmapUtils {

	/**
	 * @return 图片，取不到或不是图片时为null
	 */
	public static Bitmap getHttpBitmap(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					// A non-200 status yields null without reading the body, and the finally block
					// still disconnects.
					return null;
				}
				InputStream in = conn.getInputStream();
				// BitmapFactory gives null when the bytes do not decode as an image.
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			LogUtil.e("BitmapUtils", url + ": " + e.getMessage());
			return null;
		}
	}
}
