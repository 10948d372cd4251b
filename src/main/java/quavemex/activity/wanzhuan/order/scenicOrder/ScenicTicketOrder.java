/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan.order.scenicOrder;

import android.app.Activity;

public class ScenicTicketOrder extends Activity {}
