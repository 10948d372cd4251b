/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.youjigonglve;

import android.app.Activity;

public class GongLveListActivity extends Activity {}
