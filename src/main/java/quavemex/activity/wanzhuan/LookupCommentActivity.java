/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan;

import android.app.Activity;

public class LookupCommentActivity extends Activity {}
