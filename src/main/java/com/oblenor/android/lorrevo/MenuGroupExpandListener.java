package com.oblenor.android.lorrevo;

import android.widget.ExpandableListView;

/** Only one menu row is open at a time: opening one closes the last. */
final class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	private final ProductListActivity activity;

	MenuGroupExpandListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		if (activity.lastExpandedPosition != -1 && groupPosition != activity.lastExpandedPosition) {
			ProductListActivity.mExpListView.collapseGroup(activity.lastExpandedPosition);
		}
		activity.lastExpandedPosition = groupPosition;
	}
}
