/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.map;

import android.app.Activity;

public class Scenic2DMap extends Activity {}
