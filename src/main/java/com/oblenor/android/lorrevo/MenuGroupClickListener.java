package com.oblenor.android.lorrevo;

import android.view.View;
import android.widget.ExpandableListView;

import android.support.v4.app.Fragment;

import com.oblenor.android.lorrevo.fragments.Fragment_BMI;
import com.oblenor.android.lorrevo.fragments.Fragment_ECoupons;
import com.oblenor.android.lorrevo.fragments.Fragment_ExclusiveOffer;
import com.oblenor.android.lorrevo.fragments.Fragment_PolicyWebView;
import com.oblenor.android.lorrevo.fragments.Fragment_PreviousOrder;
import com.oblenor.android.lorrevo.fragments.Fragment_Profile;
import com.oblenor.android.lorrevo.fragments.Fragment_ShoppingCart;
import com.oblenor.android.lorrevo.fragments.Fragment_Tips;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;

/**
 * A menu row: the titles do nothing, categories and brands open their lists below them, every other
 * row opens its page (when the member may: network, sign-in) and closes the menu. The previous
 * orders open nothing yet (their screen is not built); the health tools are the BMI calculator; the
 * store locator is an activity of its own.
 */
final class MenuGroupClickListener implements ExpandableListView.OnGroupClickListener {

	private final ProductListActivity activity;

	MenuGroupClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		for (int i : Manager_Page.NON_CLICK_TITLE_INDEX_ARRAY) {
			if (groupPosition == i) {
				return true;
			}
		}
		if (groupPosition == Manager_Page.INDEX_ALL_CAT || groupPosition == Manager_Page.INDEX_BY_BRANDS) {
			return false;
		}
		if (!Member.isClickOnTheLeftMenuActionValid(activity, groupPosition)) {
			return true;
		}
		if (groupPosition == Manager_Page.INDEX_SCAN) {
			activity.startScan();
		} else if (groupPosition == Manager_Page.INDEX_STORE) {
			activity.startActivity(new android.content.Intent(activity, MapActivity.class));
		} else {
			Manager_Page.clearHistory();
			Manager_Page.addHistory(String.valueOf(groupPosition), ProductListActivity.twoColumnManager.getFirstLayerList().get(groupPosition));
			Manager_Page.changePage(activity, groupPosition, false);
			showPage(groupPosition);
		}
		ProductListActivity.mDrawerLayout.closeDrawers();
		return true;
	}

	/** The page's content: a product list, or the page's fragment over the list (back returns to it). */
	private void showPage(int page) {
		Fragment fragment = null;
		switch (page) {
		case Manager_Page.INDEX_HOT:
		case Manager_Page.INDEX_TOP:
		case Manager_Page.INDEX_NEW:
		case Manager_Page.INDEX_FAV:
			ProductListActivity.twoColumnManager.refreshProductList();
			return;
		case Manager_Page.INDEX_PROFILE:
			fragment = new Fragment_Profile();
			break;
		case Manager_Page.INDEX_E_COU:
			fragment = new Fragment_ECoupons();
			break;
		case Manager_Page.INDEX_HEALTH:
			fragment = new Fragment_BMI();
			break;
		case Manager_Page.INDEX_EXC_OFFER:
			fragment = new Fragment_ExclusiveOffer();
			break;
		case Manager_Page.INDEX_TIPS:
			fragment = new Fragment_Tips();
			break;
		case Manager_Page.INDEX_SHOP_CART:
			fragment = new Fragment_ShoppingCart();
			break;
		case Manager_Page.INDEX_PREV_ORDER:
			fragment = new Fragment_PreviousOrder();
			break;
		case Manager_Page.INDEX_ANNOUN:
			fragment = new Fragment_PolicyWebView();
			break;
		case Manager_Page.INDEX_LOGOUT:
			if (Member.isLoggedIn()) {
				Member.clearMemberInfo(activity);
				ProductListActivity.expListAdapter.notifyDataSetChanged();
			} else {
				Manager_Page.gotoLoginActivity(activity, "left menu");
			}
			return;
		default:
			return;
		}
		ProductListActivity.fragment = fragment;
		ProductListActivity.fragmentManager = activity.getSupportFragmentManager();
		ProductListActivity.fragmentManager.beginTransaction()
				.replace(R.id.content_frame, fragment, page == Manager_Page.INDEX_SHOP_CART ? "SHOPPING_CART" : null)
				.addToBackStack("PRODUCT_LIST").commit();
	}
}
