/*
 * Steers the advertisement web view. Each link is checked against the two return URLs, and one
 * that matches and carries a product parameter leaves the page for the product list. Page start
 * and finish keep Fragment_AdvWebView's static loading flag and current URL up to date and end the
 * loading dialog.
 */
package com.oblenor.android.lorrevo.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblenor.android.lorrevo.ProductListActivity;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.managers.Manager_TwoColumnList;

/**
 * The advertisement page's links: a link back into the app (URL_AUTO_RETURN_01/02 with
 * "product=codes") shows those products; any other link loads in the page.
 */
final class AdvWebViewClient extends WebViewClient {

	private final Fragment_AdvWebView page;

	AdvWebViewClient(Fragment_AdvWebView page, byte unused) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// An empty return URL is skipped, because every url contains the empty string and would
		// otherwise always match.
		boolean toApp = (!Fragment_AdvWebView.URL_AUTO_RETURN_01.equals("") && url.contains(Fragment_AdvWebView.URL_AUTO_RETURN_01))
				|| (!Fragment_AdvWebView.URL_AUTO_RETURN_02.equals("") && url.contains(Fragment_AdvWebView.URL_AUTO_RETURN_02));
		int at = url.indexOf("product=");
		if (toApp && at >= 0) {
			// The codes run from just after "product=" to the next "&": for
			// "...?product=A1&lang=en" codes is "A1", and with no "&" the rest of the url is
			// taken.
			String codes = url.substring(at + "product=".length()).split("&")[0];
			// The web page closes first and the two-column list then reloads with those codes.
			Fragment_AdvWebView.close(page.getActivity(), ProductListActivity.mDrawerLayout, false);
			Manager_TwoColumnList.refreshTwoColumnsList(page.getActivity(), ProductListActivity.productListFragment,
					ProductListActivity.fragmentManager, Manager_Page.STR_PRODUCTLIST, codes);
			// Returning true keeps the web view from loading the link itself.
			return true;
		}
		// A link that is not a return link loads in the web view as usual.
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Fragment_AdvWebView.isWebViewloading = true;
		// currentURL follows each load that starts, so it holds the page now loading rather than
		// the first one.
		Fragment_AdvWebView.currentURL = url;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Fragment_AdvWebView.isWebViewloading = false;
		LoadingDialog.endDA();
	}
}
