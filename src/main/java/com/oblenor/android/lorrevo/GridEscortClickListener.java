package com.oblenor.android.lorrevo;

import android.view.View;

/** The grid area's handle closes the sub-level list and shows the menu again. */
final class GridEscortClickListener implements View.OnClickListener {

	private final ProductListActivity activity;

	GridEscortClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProductListActivity.fl_left_drawer_grid_view.setVisibility(View.GONE);
		activity.fl_main_left_menu.setVisibility(View.VISIBLE);
	}
}
