package com.oblenor.android.lorrevo.fragments;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.oblenor.android.lorrevo.function.LoadingDialog;

/** The advertisement page's loading dialog ends when the page has fully loaded. */
final class c extends WebChromeClient {

	private final Fragment_AdvWebView page;

	c(Fragment_AdvWebView page, byte unused) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress >= 100) {
			LoadingDialog.endDA();
		}
	}
}
