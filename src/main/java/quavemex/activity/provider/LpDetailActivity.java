/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.provider;

import android.app.Activity;

public class LpDetailActivity extends Activity {}
