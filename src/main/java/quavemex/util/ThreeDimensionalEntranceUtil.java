/*
 * Turns touches on a fixed picture of eleven stations into map loads. Station coordinates are
 * written for an 800 by 480 layout. Each Station scales them to the current screen when it is
 * built, using the outer width and height ratios. clickEvent tests a touch point against each
 * station's hit box in list order and loads the map of the first hit, and getIDbyName looks up a
 * map id by station name.
 */
package quavemex.util;

import android.app.Activity;
import android.util.Log;

import com.weyoo.util.ConstantUtil;
import com.weyoo.util.InitMapEnigne;
import com.weyoo.util.MyApplication;

import java.util.ArrayList;

public class ThreeDimensionalEntranceUtil {
	/**
	 * For example, on a 1600-pixel-wide screen widthRatio is 2, so a station at x 302.5 sits at
	 * 605 and the hit box half-width becomes 26.
	 */
	private float widthRatio = MyApplication.getScreenWidth() / 800f;
	private float heightRatio = MyApplication.getScreenHeight() / 480f;
	private float widthHalf = 13 * widthRatio;
	private float heightHalf = 16 * heightRatio;
	private ArrayList<Station> stationList = new ArrayList<Station>();
	private Activity activity;
	
	public ThreeDimensionalEntranceUtil(Activity activity){
		// Runs before activity is assigned; this works because the field initializers have already
		// set the ratios that each Station constructor reads.
		intThreeDimensionEnrance();
		this.activity = activity;
	}
	
	private void intThreeDimensionEnrance(){
		stationList.add(new Station(302.5f,28.5f,4656,"月光岛"));
		stationList.add(new Station(229f,48.5f,4658,"龙山岛"));
		stationList.add(new Station(182.5f,92.5f,4662,"神龙岛"));
		stationList.add(new Station(111.5f,111.5f,4646,"梅峰揽胜"));
		stationList.add(new Station(143.5f,159.5f,4652,"鸵鸟岛"));
		stationList.add(new Station(204.5f,171.5f,4660,"猴岛"));
		stationList.add(new Station(207.5f,246.5f,4648,"三潭岛"));
		stationList.add(new Station(627f,157.5f,4644,"黄山尖"));
		stationList.add(new Station(742.5f,280.5f,4650,"天池岛"));
		stationList.add(new Station(770f,331.5f,4654,"蜜山岛"));
		stationList.add(new Station(765f,430.5f,4638,"桂花岛"));
	}
	
	//点击监听
	public void clickEvent(float x,float y){
		// Stops at the first station whose box contains the point, so overlapping boxes resolve by
		// list order; a touch outside every box does nothing.
		for(int i = 0;i < stationList.size();i++){
			Station station = stationList.get(i);
			if(station.isClick(x, y)){
				InitMapEnigne.MapData mapData = new InitMapEnigne.MapData(
						station.getName(), ConstantUtil.localResourcePath,
						station.getMapID());
				InitMapEnigne initMap = new InitMapEnigne(activity, mapData, station.getMapID());
				Log.i("mapID", "--------mapID:"+station.getMapID());
				initMap.loadMap();
				break;
			}
		}
	}
	
	public long getIDbyName(String name) {
		for (int i = 0; i < stationList.size(); i++) {
			Station station = stationList.get(i);
			// Exact, case-sensitive match; a null name matches nothing, and both null and unknown
			// names yield -1.
			if (station.name.equals(name)) {
				return station.mapID;
			}
		}
		return -1;
	}
	
	/**
	 * Non-static so that its constructor and isClick can read the outer ratios and half sizes.
	 */
	private class Station{
		private float centerX;
		private float centerY;
		private long mapID;
		private String name;
		
		public Station(float centerX,float centerY,long mapID,String name){
			this.centerX = centerX * widthRatio;
			this.centerY = centerY * heightRatio;		
			this.name = name;	
			this.mapID = mapID;
		}
		
		public boolean isClick(float leftX,float leftY){
			Log.i("leftX", "X的坐标："+centerX);
			Log.i("leftY", "Y的坐标："+centerY);
			// Bounds are strict, and the top edge reaches 5 unscaled pixels past centerY -
			// heightHalf, so the box extends further above the center than below it.
			return centerX - widthHalf < leftX && leftX < centerX + widthHalf
				&& centerY - heightHalf -5 < leftY && leftY < centerY + heightHalf;
		}
		
		public float getX(){
			return centerX;
		}
		
		public float getY(){
			return centerY;
		}
		
		public long getMapID() {
			return mapID;
		}
		
		public String getName(){
			return name;
		}
	}
	
}
