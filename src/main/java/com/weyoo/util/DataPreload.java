/*
 * Small static helpers that check connectivity and map a remote URL to a local file path or a
 * thumbnail URL.
 */
package com.weyoo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class DataPreload {

	/** True when a network is connected. */
	public static boolean NetWorkStatusSimple(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, and the active network may be absent. Both cases
		// report no connection instead of throwing.
		NetworkInfo info = (cm == null) ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The local file in dir for a URL: its path and query folded into one file name. "/sdcard/" is
	 * the external storage folder.
	 */
	public static String convertRemoteUrlToSdPath(String dir, String url, int type) {
		// "/sdcard" is 7 characters, so substring(7) keeps the leading slash.
		// "/sdcard/quavemex/3dmap/" becomes the storage root plus "/quavemex/3dmap/".
		if (dir.startsWith("/sdcard/")) {
			dir = Environment.getExternalStorageDirectory().getPath() + dir.substring(7);
		}
		String name = url.replaceFirst("^[a-zA-Z]+://", "").replaceAll("[^A-Za-z0-9._-]", "_");
		return dir + name;
	}

	/** The thumbnail URL of an image: a bare path or a full URL, with the size and quality asked for. */
	public static String getRemoteUrl(String url, int width, int height, int quality) {
		// For example, "img/a.jpg" with 100, 80, 90 gives "img/a.jpg?w=100&h=80&q=90". If the URL
		// already has a "?", the size is joined with "&" instead.
		return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height + "&q=" + quality;
	}
}
