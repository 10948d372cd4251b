/*
 * Checks that a touch, scaled from an 800x480 layout to the screen, picks the station box it falls
 * in, and that station ids are found only by exact name.
 */
package quavemex.util;

import static org.junit.Assert.*;

import android.app.Activity;

import com.weyoo.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThreeDimensionalEntranceUtilTest {

	@Test
	public void aTouchInsideAStationBoxLoadsItsMapAndOutsideNone() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ThreeDimensionalEntranceUtil util = new ThreeDimensionalEntranceUtil(activity);
		// Converts layout points to screen pixels, e.g. on a 1600x960 screen (400, 240) becomes
		// (800, 480).
		float wr = MyApplication.getScreenWidth() / 800f, hr = MyApplication.getScreenHeight() / 480f;
		util.clickEvent(400 * wr, 240 * hr);
		assertEquals(0, ShadowToast.shownToastCount());
		// Here the map engine shows a Toast naming the map, so the Toast text proves which map was
		// loaded.
		util.clickEvent(204.5f * wr, 171.5f * hr);
		assertEquals("3D地图：猴岛（4660）", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void getIDbyNameFindsOnlyAnExactStationName() {
		ThreeDimensionalEntranceUtil util = new ThreeDimensionalEntranceUtil(null);
		assertEquals(4638, util.getIDbyName("桂花岛"));
		assertEquals(-1, util.getIDbyName("桂花"));
	}
}
