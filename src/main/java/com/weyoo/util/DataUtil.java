/*
 * Formats a double as fixed-point text rounded half up.
 */
package com.weyoo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataUtil {

	/** value rounded half up to scale places, written with exactly scale places ("12.50"). */
	public static String getRounding(double value, int scale) {
		// BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds to "2.68",
		// not to the "2.67" that new BigDecimal(2.675) would give.
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}
}
