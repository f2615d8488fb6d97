/*
 * Shows a notice page in a WebView. onCreateView records the screen, sets page code 19, refreshes
 * the notice title and calls init. init configures the static wb with JavaScript, a white
 * background and a fixed user agent, then loads the notice URL for the member's locale.
 */
package com.oblenor.android.lorrevo.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Member;

public class Fragment_PolicyWebView extends Fragment {
	private static final String TAG = Fragment_PolicyWebView.class.getSimpleName();
	public static WebView wb;
	public static boolean isFirstLoad = true;

	public static String title = "";

	private void init(View rootView){

		wb = (WebView) rootView.findViewById(R.id.policy_webview);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		wb.getSettings().setUserAgentString(
				"Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");

		// Setting any WebViewClient, even this empty subclass, keeps link navigation inside this
		// WebView instead of opening another app.
		wb.setWebViewClient(new paymentWebViewClient());
				// With a locale of "en" this loads Link.URLMain followed by
				// "master/notice?lang=en".
				wb.loadUrl(Link.URLMain+"master/notice?lang="+Member.getFinalLocale());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_policywebview, container, false);

		TrackingUtil.sendGAScreens(Fragment_PolicyWebView.this.getActivity(), "Notice");

		Manager_Page.setCurrentPage(19);
		Manager_ActionBar.refreshActionbarTitleWithNotice(getActivity());

		init(rootView);
		LoadingDialog.endDA();

		return rootView;
	}

	private class paymentWebViewClient extends WebViewClient {
	}


}
