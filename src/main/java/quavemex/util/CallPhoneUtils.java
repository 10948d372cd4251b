/*
 * Wires the shared top bar's phone button to the dialer.
 */
package quavemex.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import quavemex.activity.R;

public class CallPhoneUtils {

	/** The top bar's phone button dials tel; with no tel it is hidden. */
	public static void initTopToolBar(final Activity activity, final String tel) {
		View phoneBtn = activity.findViewById(R.id.btn_phone);
		if (phoneBtn == null) {
			// Layouts without this button are left unchanged.
			return;
		}
		if (TextUtils.isEmpty(tel)) {
			phoneBtn.setVisibility(View.GONE);
			return;
		}
		// Set to visible explicitly, because an earlier call may have hidden it.
		phoneBtn.setVisibility(View.VISIBLE);
		phoneBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call, so no call permission is needed.
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
			}
		});
	}
}
