/*
 * A base click listener that lets at most one click through per second.
 */
package com.weyoo.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming within MIN_CLICK_INTERVAL ms of the last one it let
 * through, so a quick double tap opens one screen, not two.
 */
public abstract class OnClickEffectiveListener implements View.OnClickListener {
	public static final long MIN_CLICK_INTERVAL = 1000;
	/**
	 * Starts one interval in the past so the first click always passes: elapsedRealtime is at
	 * least 0, so the gap is at least 1000.
	 */
	private long lastClickTime = -MIN_CLICK_INTERVAL;

	public abstract void onClickEffective(View view);

	@Override
	public final void onClick(View view) {
		long now = SystemClock.elapsedRealtime();
		// A dropped click does not move lastClickTime. With taps at 0, 600 and 1100 ms, the tap at
		// 600 is dropped and the one at 1100 passes.
		if (now - lastClickTime < MIN_CLICK_INTERVAL) {
			return;
		}
		lastClickTime = now;
		onClickEffective(view);
	}
}
