/*
 * Hides the keyboard as soon as the menu list starts moving.
 */
package com.oblenor.android.lorrevo;

import android.widget.AbsListView;

/** Scrolling the menu puts the keyboard away. */
final class MenuScrollListener implements AbsListView.OnScrollListener {

	private final ProductListActivity activity;

	MenuScrollListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any non-idle state, whether a touch scroll or a fling, hides the keyboard. Returning to
		// idle does nothing.
		if (scrollState != SCROLL_STATE_IDLE) {
			activity.hideKeyboard();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
