/*
 * An Activity with no behaviour beyond the platform's own.
 */
package quavemex.activity.travelnote;

import android.app.Activity;

public class TravelActivityTwo extends Activity {}
