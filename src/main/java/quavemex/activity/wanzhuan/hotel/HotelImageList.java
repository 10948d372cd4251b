/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.wanzhuan.hotel;

import android.app.Activity;

public class HotelImageList extends Activity {}
