/*
 * Static, mutable settings read across the app: the server base address and the folder for the 3D
 * map data.
 */
package com.weyoo.util;

public class ConstantUtil {
	/** The app server's address; the system property quavemex.server overrides the default. */
	public static String serverUrl = System.getProperty("quavemex.server", "http://127.0.0.1:8765");
	/** Folder of the 3D map data. */
	public static String localResourcePath = "/sdcard/quavemex/3dmap/";
}
