/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan.traffic;

import android.app.Activity;

public class TrafficWebActivity extends Activity {}
