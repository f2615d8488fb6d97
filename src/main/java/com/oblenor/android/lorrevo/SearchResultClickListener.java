/*
 * Opens the detail page of the tapped search result. It marks that the detail came from a search,
 * records the selected product, hides the keyboard, closes the drawer and puts the page on the
 * back stack.
 */
package com.oblenor.android.lorrevo;

import android.view.View;
import android.widget.AdapterView;

import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/** A search result opens its product's detail page and closes the menu. */
final class SearchResultClickListener implements AdapterView.OnItemClickListener {

	private final ProductListActivity activity;

	SearchResultClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes searchedProductList directly, so that list must match the adapter's
		// rows.
		String pcode = activity.searchedProductList.get(position).getPcode();
		// This static flag is set before the page opens, so other code can tell that this detail
		// came from the search results.
		ProductListActivity.isInSearchedProductDetail = true;
		Manager_Page.setSelectedProduct(pcode);
		activity.hideKeyboard();
		ProductListActivity.mDrawerLayout.closeDrawers();
		ProductListActivity.fragmentManager = activity.getSupportFragmentManager();
		ProductListActivity.fragmentManager.beginTransaction()
				.replace(R.id.content_frame, Fragment_ProductDetailPage.create(pcode)).addToBackStack(null).commit();
	}
}
