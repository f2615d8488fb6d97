/*
 * Runs the card payment inside a WebView. The URL handed in from the payment-method step is split
 * into an address and a query, and the query is posted to that address. After each page finishes,
 * injected script passes the action of the payFormCard element to PaymentResultBridge.showHTML,
 * and its status query parameter chooses the success or failure thank-you page. A timer thread
 * started on each page start opens the failure page if no page has finished after five minutes.
 * pageFinishPending is the state shared between the WebViewClient callbacks and those timer
 * threads.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import org.apache.http.util.EncodingUtils;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;

public class PurchaseCardPaymentGatewayFragment extends BaseFragment {
    @Bind(R.id.payment_gateway_webview) WebView wv_payment;
    /**
     * Set only by the one-argument constructor. With the empty constructor it stays null, and
     * onResume then loads nothing.
     */
    private String paymentUrl;
    /**
     * Filled from the result URL's orderId parameter on success and passed to the thank-you page.
     */
    private String orderId = "";

    public PurchaseCardPaymentGatewayFragment() {
        // Empty constructor required for fragment subclasses
    }

    /**
     * An instance recreated by the system goes through the empty constructor and so has no
     * paymentUrl.
     */
    @SuppressLint("ValidFragment")
    public PurchaseCardPaymentGatewayFragment(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.purchase_card_payment_gateway_fragment, container, false);
        AnalyticsTracker.initialize(getAppContext());
        AnalyticsTracker.trackScreen("member-card/purchase-card/payment-gateway");
        ButterKnife.bind(this, rootView);
        setupPage();

        return rootView;
    }

    private void setupPage() {
        setupToolbar();
        setupDrawer();
        setupNavigation();
        setupMenu();
        setupBackButton();
        setTitle(getString(R.string.home_activity_sliding_menu_purchase_card));
        setupCartIcon();
        setupFooter();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (paymentUrl != null) {
            // The URL is split at '?': for "gate?a=1&b=2" the page address is "gate?" and the
            // posted body is "a=1&b=2". The URL needs at least one '?', because segment[1] is
            // always read.
            String[] segment = paymentUrl.split("\\?");
            String url = segment[0] + "?";
            String postData = segment[1];
            // JavaScript has to be on for the bridge call injected in onPageFinished to run.
            wv_payment.getSettings().setJavaScriptEnabled(true) ;

            wv_payment.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
            // The bridge is exposed to page script as window.HtmlViewer, the name the injected
            // script calls.
            wv_payment.addJavascriptInterface(new PaymentResultBridge(getActivity()), "HtmlViewer") ;

            wv_payment.setWebViewClient(new WebViewClient(){

                // Read by the timer threads. It only goes from true to false, when the first page
                // finishes.
                boolean pageFinishPending = true;

                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.d("~~ webview", "url : " + url);
                    super.onPageFinished(view, url);
                    pageFinishPending = false;
                    // Reads the action attribute of the element with id payFormCard. On a page
                    // without that element the script stops before it reaches the bridge.
                    wv_payment.loadUrl("javascript:window.HtmlViewer.showHTML(document.getElementById(\"payFormCard\").action);");
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    String BUILD = "production";
                    if (!BUILD.equalsIgnoreCase("production")) {
                        handler.proceed();
                    }
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // Each page start launches its own sleeping thread. Five minutes is 5 × 60 ×
                    // 1000 = 300000 ms. If the thread is interrupted, it logs the exception and
                    // checks the flag early.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(5 * 60 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The timer opens the failure page only if no page has finished since
                            // this WebViewClient was set.
                            if(pageFinishPending){
                                //fail
                                navigateTo(new PurchaseCardThankYouFragment(false, ""));
                            }
                        }
                    };

                    thread.start();

                    Log.d("~~ webview", "started url : " + url);
                }

            });
        }
    }

    class PaymentResultBridge {
        private Context context ;

        PaymentResultBridge(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showHTML(String url) {
            // A null or empty action URL is ignored, so the user stays on the current page.
            if ((url != null) && (!url.equals(""))) {
                Uri uri = Uri.parse(url) ;
                String status = uri.getQueryParameter("status") ;
                // Any status other than "failure" counts as success, while a missing status leads
                // to failure. For example, "pay?status=ok&orderId=42" clears the back stack and
                // opens the success page with "42".
                if ((status != null) && (!status.equals("failure"))) {

                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every
                    // back-stack entry, so back cannot return into the payment steps.
                    getFragmentManagerSafe().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    orderId = uri.getQueryParameter("orderId") ;
                    //success
                    navigateTo(new PurchaseCardThankYouFragment(true, orderId));
                }else {
                    //fail
                    navigateTo(new PurchaseCardThankYouFragment(false, ""));
                }
            }
        }
    }

}
