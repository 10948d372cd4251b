/*
 * A stand-in for the 3D map engine. The real engine is a renderer that is not rebuilt here; this
 * one only shows which map was asked for: a Toast with its name and id.
 */
package com.weyoo.util;

import android.app.Activity;
import android.widget.Toast;

public class InitMapEnigne {
	private Activity activity;
	private MapData mapData;
	private long mapID;

	public static class MapData {
		public final String name;
		public final String path;
		public final long mapID;

		public MapData(String name, String path, long mapID) {
			this.name = name;
			this.path = path;
			this.mapID = mapID;
		}
	}

	public InitMapEnigne(Activity activity, MapData mapData, long mapID) {
		this.activity = activity;
		this.mapData = mapData;
		this.mapID = mapID;
	}

	public void loadMap() {
		Toast.makeText(activity, "3D地图：" + mapData.name + "（" + mapID + "）", Toast.LENGTH_LONG).show();
	}
}
