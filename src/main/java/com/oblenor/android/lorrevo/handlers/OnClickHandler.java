/*
 * Handles taps on the left drawer's category menu and on advertisement banners. Each handler
 * updates shared static state in Fragment_LeftMenuChildList, Manager_TwoColumnList and
 * Manager_Page, then swaps fragments. A drill-down replaces leftMenuLayer just before it commits a
 * new child-list fragment into the drawer grid. Leaf and full-view taps show a product list in the
 * content frame and close the drawer.
 */
package com.oblenor.android.lorrevo.handlers;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.fragments.Fragment_LeftMenuChildList;
import com.oblenor.android.lorrevo.managers.Manager_Adv;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;
import com.oblenor.android.lorrevo.object.Advertisement;
import com.oblenor.android.lorrevo.object.LeftMenuLayer.LeftMenuListObject;
import com.oblenor.android.lorrevo.object.Member;

/**
 * Taps on the drawer's category levels (ListAdapter_LeftMenu: row 0 the title, row 1 "full view",
 * then the level's items) and on the advertisement banners.
 */
public class OnClickHandler {

	/**
	 * Adapter rows 0 and 1 are the title and the full-view row, so position 2 maps to list index
	 * 0, and a tap on row 5 reads item 3.
	 */
	static final int FIRST_ITEM_ROW = 2;

	static FragmentActivity activity() {
		// Takes the hosting activity from the drawer's context, so
		// ProductListActivity.mDrawerLayout must already be set.
		return (FragmentActivity) ProductListActivity.mDrawerLayout.getContext();
	}

	static String listName(String id) {
		// Adds a prefix based on the first-layer section: the id "12" becomes PREFIX_BRAND + "12"
		// when browsing by brands, and PREFIX_CAT + "12" otherwise.
		return (Manager_Page.getFirstLayerTitleIndex() == Manager_Page.INDEX_BY_BRANDS ? Manager_Page.PREFIX_BRAND
				: Manager_Page.PREFIX_CAT) + id;
	}

	static void showList(FragmentActivity activity, String listName) {
		Manager_TwoColumnList.refreshTwoColumnsList(activity, ProductListActivity.productListFragment,
				ProductListActivity.fragmentManager, listName);
		ProductListActivity.mDrawerLayout.closeDrawers();
	}

	/** "Full view": the products of the whole level shown. */
	public static void OnClick_LeftMenu_Selection_CatItem_fullView(Context context, View fullView) {
		LeftMenuListObject node = Fragment_LeftMenuChildList.selectedChildNode;
		// Nothing happens when no level is selected or the selected level has no id.
		if (node != null && node.getId() != null) {
			Fragment_LeftMenuChildList.lastNodeName = node.getName();
			showList((FragmentActivity) context, listName(node.getId()));
		}
	}

	/** An item with sub-levels: the drawer shows its level. */
	public static void OnClick_LeftMenu_Selection_Child_Has_Child(int position) {
		LeftMenuListObject item = Manager_TwoColumnList.leftMenuLayer.getList().get(position - FIRST_ITEM_ROW);
		Fragment_LeftMenuChildList.selectedChildNode = item;
		Manager_Page.addHistory(listName(item.getId()), item.getName());
		// Swaps the shared layer for the tapped item's children, using the same brand or category
		// prefix as listName, before the new drawer fragment is committed.
		Manager_TwoColumnList.leftMenuLayer = ProductListActivity.twoColumnManager.getChildLayer(
				Manager_Page.getFirstLayerTitleIndex() == Manager_Page.INDEX_BY_BRANDS ? Manager_Page.PREFIX_BRAND
						: Manager_Page.PREFIX_CAT, item.getId());
		activity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_left_drawer_grid_view, new Fragment_LeftMenuChildList()).commit();
	}

	/** A last-level item: its products are shown. */
	public static void OnClick_LeftMenu_Selection_Child_No_Child(int position) {
		LeftMenuListObject item = Manager_TwoColumnList.leftMenuLayer.getList().get(position - FIRST_ITEM_ROW);
		Fragment_LeftMenuChildList.lastNodeName = item.getName();
		Manager_Page.addHistory(listName(item.getId()), item.getName());
		showList(activity(), listName(item.getId()));
	}

	/** A banner: the advertisement's products, under its title. */
	public static void OnClick_Adv_Banner(int position) {
		Advertisement adv = Manager_Adv.getCurrentPageAvailableAdvList().get(position);
		// Any locale containing "zh" gets the TW description as the title; every other locale gets
		// the EN one.
		String title = Member.getFinalLocale().contains("zh") ? adv.getDescTW() : adv.getDescEN();
		Manager_TwoColumnList.refreshTwoColumnsList("PRODUCT_LIST", activity(), ProductListActivity.productListFragment,
				ProductListActivity.fragmentManager, adv.getId(), title);
	}
}
