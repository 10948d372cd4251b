/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan.convenience;

import android.app.Activity;

public class ConvenienceActivity extends Activity {}
