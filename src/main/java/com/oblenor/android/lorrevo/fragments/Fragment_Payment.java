/*
 * Hosts the payment page in a WebView. onCreateView locks the drawer closed, starts a
 * HandlerThread, hides the bill and buy sections, and configures webView1 to load
 * Bills.paymentURL. paymentWebViewClient stores every navigated URL in currentURL and posts
 * verifyPayment to the background thread when the URL contains "finish.php". It passes "mailto:"
 * links to sendEmail and toggles the loading dialog and isWebViewloading around each page.
 * paymentChromeClient turns JavaScript alerts into a native dialog, and onDestroyView quits the
 * thread.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.AppEventsLogger;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.function.LoadingDialog;
import com.oblenor.android.lorrevo.function.TrackingUtil;
import com.oblenor.android.lorrevo.managers.Manager_ActionBar;
import com.oblenor.android.lorrevo.managers.Manager_Page;
import com.oblenor.android.lorrevo.object.Bills;

public class Fragment_Payment extends Fragment {

	private static final String TAG = Fragment_Payment.class.getSimpleName();

	/**
	 * True from onPageStarted until onPageFinished of the current page; being static, it is
	 * readable without a fragment reference.
	 */
	public static boolean isWebViewloading = false;

	// Web view for payment
	public static WebView webView1;
	private HandlerThread mThread;
	Handler mThreadHandler;
	AppEventsLogger logger;
	/**
	 * Holds the last URL passed to shouldOverrideUrlLoading; being static, it outlives the
	 * fragment instance.
	 */
	public static String currentURL = "";

	FragmentActivity fpActivity = getActivity();

	// Verifies the payment result on the background thread
	public Runnable verifyPayment = new VerifyPaymentRunnable(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so fpActivity holds the host activity when the logger
		// is built.
		fpActivity = (FragmentActivity) activity;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_checkout, container, false);

		TrackingUtil.sendGAScreens(Fragment_Payment.this.getActivity(), "Payment");
		logger = AppEventsLogger.newLogger(fpActivity, getResources().getString(R.string.facebook_app_id_production), null);

		DrawerLayout drawer = (DrawerLayout) ((ActionBarActivity) getActivity())
				.findViewById(R.id.drawer_layout);
		// The drawer is locked closed so it cannot be swiped open during payment.
		drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		
		// Each view gets its own thread; verifyPayment is posted to it from the WebView client.
		mThread = new HandlerThread("Fragment_Payment_Thread");
		mThread.start();
		mThreadHandler = new Handler(mThread.getLooper());

		Manager_Page.setCurrentPage(1503);
		Manager_ActionBar.refreshActionbarTitleWithShoppingCart(this.getActivity());

		RelativeLayout RelativeLayout_BILL = (RelativeLayout) rootView.findViewById(R.id.rel_billsection);
		RelativeLayout_BILL.setVisibility(View.GONE);

		RelativeLayout RelativeLayout_PaymentWebView = (RelativeLayout) rootView.findViewById(R.id.relWebView);
		RelativeLayout_PaymentWebView.setVisibility(View.VISIBLE);

		FrameLayout RelativeBuySection2 = (FrameLayout) rootView
				.findViewById(R.id.buy_section2);
		RelativeBuySection2.setVisibility(View.GONE);

		webView1 = (WebView) rootView.findViewById(R.id.wv_checkout_payment);
		webView1.getSettings().setJavaScriptEnabled(true);


		webView1.setBackgroundColor(Color.TRANSPARENT);
		webView1.getSettings().setUserAgentString(
				"Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");

		webView1.setWebChromeClient(new paymentChromeClient());
		webView1.setWebViewClient(new paymentWebViewClient());

		webView1.loadUrl(Bills.paymentURL);

		if (webView1.isFocusable())
			webView1.requestFocus();

		LoadingDialog.endDA();

		return rootView;

	}

	private class paymentWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			currentURL = url;

			// The two checks are independent. Returning false after posting verifyPayment still
			// lets the WebView load the finish page.
			if (url.contains("finish.php")) {
				LoadingDialog.startPV(getActivity());
				mThreadHandler.post(verifyPayment);
			}

			// Returning true stops the WebView from trying to load the mailto link itself.
			if (url.contains("mailto:")) {
				sendEmail(url);
				return true;
			}

			return false;
		}

		@Override
		public void onPageFinished(WebView webView1, String url) {
			LoadingDialog.endDA();
			isWebViewloading = false;
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			LoadingDialog.startDA(getActivity());
			isWebViewloading = true;
		}
	}

	/**
	 * The recipient is everything after the first colon, so "mailto:abc" gives "abc".
	 */
	public void sendEmail(String address) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { address.substring(address.indexOf(":") + 1) });
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		startActivity(Intent.createChooser(intent, "Send mail..."));
	}

	private class paymentChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {

			// The JavaScript message becomes the title and the body is empty. The dialog cannot be
			// cancelled, so only OK closes it.
			new AlertDialog.Builder(getActivity())
					.setMessage("")
					.setTitle(message)
					.setPositiveButton(getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Fragment_ProductDetails.screen = getResources()
											.getString(R.string.ga_screen_deEmail);

									// confirm() releases the page's blocked alert() call;
									// returning true below tells the WebView the alert was handled
									// here.
									result.confirm();
								}
							}).setCancelable(false).create().show();

			return true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// The thread is quit before super.onDestroyView, so posts can no longer reach it once the
		// view is gone.
		if (mThread != null) {
			mThread.quit();
		}
		super.onDestroyView();
	}

}
