/*
 * Asks the activity for the next page of search results when the list is scrolled to its last
 * item.
 */
package com.oblenor.android.lorrevo;

import android.widget.AbsListView;

/** Scrolling to the end of the search results loads their next page. */
final class SearchResultScrollListener implements AbsListView.OnScrollListener {

	private final ProductListActivity activity;

	SearchResultScrollListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int lastItem = firstVisibleItem + visibleItemCount;
		// For example, with first 10, visible 10 and total 20, lastItem is 20: it loads once and
		// remembers 20, so further scroll events at the end do nothing until the total grows. An
		// empty list never triggers a load.
		if (totalItemCount > 0 && lastItem == totalItemCount && lastItem != activity.searchListPrevLastItemIndex) {
			activity.searchListPrevLastItemIndex = lastItem;
			activity.searchMore();
		}
	}
}
