/*
 * Run as a task after a page switch, it closes all sub-pages and, unless keepProductList is set,
 * clears the selected product. Only when the context is ProductListActivity with a live action bar
 * does it go on. It then picks the action bar title style from the current page's group, hides the
 * left drawer grid when that page doesn't show it, and has the options menu rebuilt.
 */
package com.oblenor.android.lorrevo.managers;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.oblenor.android.lorrevo.ProductListActivity;

/**
 * The main screen's frame for the page Manager_Page now shows: its action bar texts, the left
 * menu's grid area, and the sub-pages left. The pages' own fragments are placed by whoever opened
 * the page. Without keepProductList, the selected product is dropped.
 */
public class PageChangeTask implements Runnable {

	private final boolean keepProductList;
	private final Context context;

	public PageChangeTask(boolean keepProductList, Context context) {
		this.keepProductList = keepProductList;
		this.context = context;
	}

	@Override
	public void run() {
		// Sub-pages close before the context check, so they close even when the title work below
		// is skipped.
		Manager_Page.quitAllSubPage();
		if (!keepProductList) {
			// The product is cleared before the titles are refreshed, so a list title is built
			// with no product selected.
			Manager_Page.setSelectedProduct("");
		}
		// An early return still leaves the two steps above done.
		if (!(context instanceof ProductListActivity) || ProductListActivity.actionbar == null) {
			return;
		}
		switch (Manager_Page.getCurrentPage()) {
		case Manager_Page.INDEX_HOT:
		case Manager_Page.INDEX_TOP:
		case Manager_Page.INDEX_NEW:
		case Manager_Page.INDEX_ALL_CAT:
		case Manager_Page.INDEX_BY_BRANDS:
		case Manager_Page.INDEX_FAV:
		case Manager_Page.INDEX_ADV_LIST:
			Manager_ActionBar.refreshActionbarTitleWithList(context, false);
			break;
		case Manager_Page.INDEX_PROFILE:
		case Manager_Page.INDEX_MONEYBACK:
		case Manager_Page.INDEX_SETTINGS:
			Manager_ActionBar.refreshActionbarTitleWithProfile(context);
			break;
		case Manager_Page.INDEX_SHOP_CART:
		case Manager_Page.INDEX_CHECKOUT:
		case Manager_Page.INDEX_SHOPPING_INFO:
		case Manager_Page.INDEX_PAYMENT:
		case Manager_Page.INDEX_ORDER_SUMMARY:
			Manager_ActionBar.refreshActionbarTitleWithShoppingCart(context);
			break;
		case Manager_Page.INDEX_PREV_ORDER:
		case Manager_Page.INDEX_PREV_DETAIL:
		case Manager_Page.INDEX_CUSTOMER_SERVICES:
			Manager_ActionBar.refreshActionbarTitleWithPrevOrder(context);
			break;
		case Manager_Page.INDEX_ANNOUN:
			Manager_ActionBar.refreshActionbarTitleWithNotice(context);
			break;
		default:
			// A page without its own case gets the non-list title only when its index is below
			// MENU_ROWS.length or it is the BMI calculator; any other page keeps its current
			// title.
			if (Manager_Page.getCurrentPage() < Manager_TwoColumnList.MENU_ROWS.length || Manager_Page.getCurrentPage() == Manager_Page.INDEX_BMI_CAL) {
				Manager_ActionBar.refreshActionbarTitleWithNonList(context);
			}
			break;
		}
		// The grid is only ever hidden here, never shown again.
		if (ProductListActivity.fl_left_drawer_grid_view != null && !Manager_Page.checkIfShowLeftMenuGridView()) {
			ProductListActivity.fl_left_drawer_grid_view.setVisibility(View.GONE);
		}
		((ActionBarActivity) (Activity) context).supportInvalidateOptionsMenu();
	}
}
