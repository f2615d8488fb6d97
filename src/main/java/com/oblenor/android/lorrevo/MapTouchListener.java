package com.oblenor.android.lorrevo;

import android.view.MotionEvent;
import android.view.View;

/**
 * The clear image over the map: while a finger is on the map, the page's scroll view leaves the
 * gesture to the map.
 */
final class MapTouchListener implements View.OnTouchListener {

	private final MapActivity activity;

	MapTouchListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		activity.mScrollView.requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
		return false;
	}
}
