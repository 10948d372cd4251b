/*
 * A process-wide map from URL to bitmap. A put with a null URL or null bitmap is ignored, and a
 * null URL reads as a miss.
 */
package com.weyoo.util;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Bitmaps kept in memory by URL; DownloadTask fills it. */
public class BitmapManager {
	/**
	 * ConcurrentHashMap rejects null keys and values, which is why both methods check for null.
	 * Nothing here removes entries, so each bitmap stays in memory for the life of the process.
	 */
	private static final Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();

	/** The cached bitmap for the URL, or null. */
	public static Bitmap getBitmap(String url) {
		return url == null ? null : cache.get(url);
	}

	public static void putBitmap(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			cache.put(url, bitmap);
		}
	}
}
