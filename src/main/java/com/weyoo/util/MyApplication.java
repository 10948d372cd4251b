/*
 * Records the screen size once, when the process starts, and offers a key-to-object store that any
 * screen can write and read.
 */
package com.weyoo.util;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application: keeps the screen size and a store of objects shared across screens.
 */
public class MyApplication extends Application {
	/**
	 * Both sizes stay 0 until onCreate runs. They are set only there, so they keep the pixel sizes
	 * from startup.
	 */
	private static int screenWidth;
	private static int screenHeight;
	/**
	 * HashMap is not thread-safe, so every access goes through the synchronized accessors. Nothing
	 * here removes entries.
	 */
	private static final Map<String, Object> objectStore = new HashMap<String, Object>();

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * A second put with the same key replaces the earlier object.
	 */
	public static synchronized void setObject(String key, Object object) {
		objectStore.put(key, object);
	}

	/**
	 * Returns null both for a key never set and for a key set to null.
	 */
	public static synchronized Object getObject(String key) {
		return objectStore.get(key);
	}
}
