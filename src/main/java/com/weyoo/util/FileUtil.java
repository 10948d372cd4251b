/*
 * Converts HTML fragments from the server into plain text for display.
 */
package com.weyoo.util;

import android.text.Html;

public class FileUtil {

	/** The HTML as plain text: tags dropped, entities decoded, ends trimmed; null gives null. */
	@SuppressWarnings("deprecation")
	public static String html2TextTwo(String html) {
		if (html == null) {
			return null;
		}
		// trim removes the trailing line breaks that Html.fromHtml adds after block tags such as
		// <p>.
		return Html.fromHtml(html).toString().trim();
	}
}
