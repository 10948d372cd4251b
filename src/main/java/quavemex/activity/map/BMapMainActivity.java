/*
 * A map screen class that carries one static flag, which is false until it is set.
 */
package quavemex.activity.map;

import android.app.Activity;

public class BMapMainActivity extends Activity {
	/** False when the map is opened from a detail screen rather than from a list. */
	public static boolean isMapList;
}
