/*
 * Handles a tap on a child row of the menu. It rebuilds the page history as exactly two steps, the
 * group and then the prefixed child id, marks the group as current and the child as selected. It
 * then either opens the child's sub-layer in the drawer's grid area or refreshes the product list
 * for that child and closes the drawer.
 */
package com.oblenor.android.lorrevo;

import android.view.View;
import android.widget.ExpandableListView;

import com.oblenor.android.lorrevo.fragments.Fragment_LeftMenuChildList;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;
import com.oblenor.android.lorrevo.object.LeftMenuLayer.LeftMenuListObject;

/**
 * A category or brand under its menu row: one with sub-levels opens them in the drawer's grid
 * area, a last level opens its product list and closes the menu.
 */
final class MenuChildClickListener implements ExpandableListView.OnChildClickListener {

	private final ProductListActivity activity;

	MenuChildClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		LeftMenuListObject child = ProductListActivity.expListAdapter.getChild(groupPosition, childPosition);
		// The brand group uses the brand prefix and every other group uses the category prefix.
		// The same prefix + id key is used for the history, the child layer and the product list.
		String prefix = groupPosition == Manager_Page.INDEX_BY_BRANDS ? Manager_Page.PREFIX_BRAND : Manager_Page.PREFIX_CAT;
		// The history is cleared first, so any earlier path is dropped before the two new steps
		// are added.
		Manager_Page.clearHistory();
		Manager_Page.addHistory(String.valueOf(groupPosition), ProductListActivity.twoColumnManager.getFirstLayerList().get(groupPosition));
		Manager_Page.addHistory(prefix + child.getId(), child.getName());
		Manager_Page.setCurrentPage(groupPosition);
		Fragment_LeftMenuChildList.selectedChildNode = child;
		if (child.isHasChild()) {
			// The child layer is stored in the static leftMenuLayer before the new grid fragment
			// is created and committed.
			Manager_TwoColumnList.leftMenuLayer = ProductListActivity.twoColumnManager.getChildLayer(prefix, child.getId());
			activity.leftMenuChildListFragment = new Fragment_LeftMenuChildList();
			ProductListActivity.fl_left_drawer_grid_view.setVisibility(View.VISIBLE);
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_left_drawer_grid_view, activity.leftMenuChildListFragment).commit();
		} else {
			Fragment_LeftMenuChildList.lastNodeName = child.getName();
			Manager_TwoColumnList.refreshTwoColumnsList(activity, ProductListActivity.productListFragment,
					activity.getSupportFragmentManager(), prefix + child.getId());
			ProductListActivity.mDrawerLayout.closeDrawers();
		}
		// Returning true consumes the click, so the list applies no default handling.
		return true;
	}
}
