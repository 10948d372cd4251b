/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan.attraction;

import android.app.Activity;

public class PreTicketDetailActivity extends Activity {}
