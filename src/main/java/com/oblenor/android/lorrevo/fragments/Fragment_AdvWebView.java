/*
 * Loads the address passed under the "miniSite" argument into a JavaScript-enabled WebView, keeps
 * that view in the static wv_adv, and locks the navigation drawer closed while the page is shown.
 * onCreateView also sets Manager_Page.isEnteredProdAdvWebView and redraws the action bar title for
 * this page. The static close() undoes this: it removes the fragment tagged "advWebView", clears
 * that flag and isWebViewloading, can restore the list title, and unlocks the drawer.
 */
package com.oblenor.android.lorrevo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Adv;
import com.oblenor.android.lorrevo.managers.Manager_Page;

/**
 * Shows the "miniSite" URL passed in the arguments in a WebView.
 */
public class Fragment_AdvWebView extends Fragment {

	private static final String TAG = "Fragment_AdvWebView";

	private static final String URL_PARAM_STR = "product=";
	public static WebView wv_adv;
	static String URL_AUTO_RETURN_01 = "", URL_AUTO_RETURN_02 = "";
	public static boolean isWebViewloading = false;
	public static String currentURL = "";

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.page_adv_webview, container, false);
		LoadingDialog.startDA(getActivity());
		URL_AUTO_RETURN_01 = getActivity().getString(R.string.URL_AUTO_RETURN_01);
		URL_AUTO_RETURN_02 = getActivity().getString(R.string.URL_AUTO_RETURN_02);

		// The host must be an ActionBarActivity with a drawer_layout view. Locking the drawer
		// closed stops it being swiped open over the page until close() unlocks it.
		final DrawerLayout drawer_layout_adv = (DrawerLayout) ((ActionBarActivity) getActivity()).findViewById(R.id.drawer_layout);
		drawer_layout_adv.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		Manager_Page.isEnteredProdAdvWebView = true;
		Manager_ActionBar.refreshActionbarTitleWithAdvWebView(getActivity());
		Bundle args = getArguments();
		if (args != null) {
			// If "miniSite" is missing or empty, the inflated view is returned as is, with no URL
			// loaded and wv_adv not assigned.
			if (args.containsKey("miniSite") && !args.getString("miniSite").equals("")) {

				wv_adv = (WebView) view.findViewById(R.id.webView_adv);
				wv_adv.getSettings().setJavaScriptEnabled(true);

				wv_adv.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");

				wv_adv.setWebChromeClient(new AdvWebChromeClient(this, (byte) 0));
				wv_adv.setWebViewClient(new AdvWebViewClient(this, (byte) 0));

				wv_adv.loadUrl(args.getString("miniSite"));

				args.getString("miniSite");

				if (wv_adv.isFocusable()) {
					wv_adv.requestFocus();
				}
			}
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// The static reference is cleared only while it still points at this fragment's own
		// WebView, so a newer instance that has already replaced wv_adv keeps its view.
		if (wv_adv != null && getView() != null && wv_adv == getView().findViewById(R.id.webView_adv)) {
			wv_adv = null;
		}
		super.onDestroyView();
	}

	/**
	 * 
	 * @param activity
	 *            FragmentActivity to get fragmentManager
	 * @param drawer_layout
	 *            DrawerLayout to unlock the drawer
	 * @param refreshTitle
	 *            Whether to refresh the actionbar title
	 */
	public static void close(FragmentActivity activity, DrawerLayout drawer_layout, boolean refreshTitle) {
		drawer_layout.closeDrawers();
		Fragment wv_fragment = activity.getSupportFragmentManager().findFragmentByTag("advWebView");
		// When no fragment has the tag, nothing is removed, but the flags are still reset and the
		// drawer is unlocked.
		if (wv_fragment != null)
			activity.getSupportFragmentManager().beginTransaction().remove(wv_fragment).commit();
		Manager_Page.isEnteredProdAdvWebView = false;
		isWebViewloading = false;
		if (refreshTitle) {
			// With refreshTitle set, the advert title is emptied before the list title is redrawn;
			// with it false, both are left unchanged.
			Manager_Adv.advDescTitle = "";
			Manager_ActionBar.refreshActionbarTitleWithList(activity, true);
		}
		drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}
}
