/*
 * Opens the detail page for the activity's scanned code, replacing the content frame and recording
 * the code as the selected product.
 */
package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.fragments.Fragment_ProductDetailPage;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/** A scanned code (the scanner's result): its product's detail page opens. */
final class ScannedCodeRunnable implements Runnable {

	private final ProductListActivity activity;

	ScannedCodeRunnable(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A null or empty code leaves the page unchanged.
		if (activity.codeContent == null || activity.codeContent.equals("")) {
			return;
		}
		Manager_Page.setSelectedProduct(activity.codeContent);
		ProductListActivity.fragmentManager = activity.getSupportFragmentManager();
		// addToBackStack(null) lets back return to the previous content.
		ProductListActivity.fragmentManager.beginTransaction()
				.replace(R.id.content_frame, Fragment_ProductDetailPage.create(activity.codeContent))
				.addToBackStack(null).commit();
	}
}
