/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan.restaurant;

import android.app.Activity;

public class MerchantActivity extends Activity {}
