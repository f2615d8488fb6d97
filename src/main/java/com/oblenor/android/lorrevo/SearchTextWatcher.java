/*
 * Sets the shared ProductListActivity.isSearching flag after every edit of the search box; when
 * the box becomes empty it also swaps the result area out for the left menu.
 */
package com.oblenor.android.lorrevo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Clearing the search box brings the menu back. */
final class SearchTextWatcher implements TextWatcher {

	private final ProductListActivity activity;

	SearchTextWatcher(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			ProductListActivity.isSearching = false;
			activity.fl_search_result_area.setVisibility(View.GONE);
			activity.fl_main_left_menu.setVisibility(View.VISIBLE);
		} else {
			// Non-empty text only raises the flag and leaves both views as they are.
			ProductListActivity.isSearching = true;
		}
	}
}
