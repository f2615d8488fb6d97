package com.oblenor.android.lorrevo;

import android.view.View;

/** The search box takes the focus: the search results replace the menu until the box is left empty. */
final class SearchFocusListener implements View.OnFocusChangeListener {

	private final ProductListActivity activity;

	SearchFocusListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		boolean searching = hasFocus || ProductListActivity.et_search.getText().length() > 0;
		ProductListActivity.isSearching = searching;
		activity.fl_search_result_area.setVisibility(searching ? View.VISIBLE : View.GONE);
		activity.fl_main_left_menu.setVisibility(searching ? View.GONE : View.VISIBLE);
	}
}
