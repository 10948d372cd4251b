/*
 * Fills a layout with one plain text row per point name.
 */
package quavemex.util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import quavemex.datastruct.attraction.Point;

public class InitPointDetailList {

	/** Replaces the layout's rows with one row per point, showing its name. */
	public static void initRecommendHotel(List<Point> points, Activity activity, LinearLayout layout) {
		if (layout == null) {
			return;
		}
		// Clearing first lets repeated calls replace the rows; a null list leaves the layout
		// empty, and a null layout is left alone.
		layout.removeAllViews();
		if (points == null) {
			return;
		}
		for (Point point : points) {
			TextView row = new TextView(activity);
			row.setText(point.getName());
			layout.addView(row);
		}
	}
}
