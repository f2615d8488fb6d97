package com.oblenor.android.lorrevo.fragments;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.oblenor.android.lorrevo.function.LoadingDialog;

/** The advertisement page's loading dialog ends when the page has fully loaded. */
final class AdvWebChromeClient extends WebChromeClient {

	private final Fragment_AdvWebView page;

	AdvWebChromeClient(Fragment_AdvWebView page, byte unused) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress >= 100) {
			LoadingDialog.endDA();
		}
	}
}
