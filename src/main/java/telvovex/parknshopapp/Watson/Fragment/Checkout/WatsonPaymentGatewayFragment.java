/*
 * Runs the payment step of checkout inside a WebView and sends the user to a thank-you or failure
 * page depending on what the gateway returns. onCreateView restores the payment URL, type and
 * extra from the arguments, inflates the view once and calls loadPaymentPage. That method loads
 * the gateway and installs a WebViewClient and the HtmlViewer bridge. When a finished page's URL
 * contains gatewayUrl, the client injects script that passes the payFormCard form's action to
 * someCallback; showHTML offers a second, query-string based entry. The client's loading flag is
 * shared with timer threads that open the failure page if no page has finished within five
 * minutes.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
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

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Utils.AppInitializer;
import telvovex.parknshopapp.Utils.LogUtils;

public class WatsonPaymentGatewayFragment extends BaseFragment {
    /**
     * Set in onCreateView from AppConfig.baseUrl plus the payment_gateway_url string. Any finished
     * page whose URL contains it is treated as the result page.
     */
    String gatewayUrl;
    @Bind(R.id._webview)
    WebView _webview;
    /**
     * Filled from the gateway result by either bridge method and handed to the thank-you page.
     */
    private String orderId = "";
    /**
     * Compared case-sensitively with one literal in loadPaymentPage to choose GET over POST; a
     * null value there throws NullPointerException.
     */
    public String paymentType = "";
    /**
     * Passed unchanged to the thank-you page as deliveryDate.
     */
    public String paymentExtra ="";
    /**
     * Not a constructor argument, so it reaches a re-created instance only through
     * onSaveInstanceState. It is passed to the thank-you page as isSubscriptionOrder.
     */
    public boolean isCitiPwp = false;
    /**
     * Kept after the first inflate so that a later onCreateView returns the same view, WebView and
     * loaded page instead of loading the gateway again.
     */
    View rootView;
    /**
     * Full gateway URL including its query string. It is null on an instance built with the
     * no-argument constructor until onCreateView reads it from the arguments.
     */
    private String paymentUrl;

    /**
     * Used when the framework re-creates the fragment; the payment values then come from the
     * arguments in onCreateView.
     */
    public WatsonPaymentGatewayFragment() {

    }

    /**
     * The three values also go into the arguments, and isCitiPwp into the saved state, so a page
     * that the framework re-creates through the no-argument constructor reads them back.
     */
    @SuppressLint("ValidFragment")
    public WatsonPaymentGatewayFragment(String paymentUrl, String paymentType, String paymentExtra) {
        this.paymentUrl = paymentUrl;
        this.paymentType = paymentType;
        this.paymentExtra = paymentExtra;
        Bundle bundle = new Bundle();
        bundle.putString("paymentUrl", paymentUrl);
        bundle.putString("paymentType", paymentType);
        bundle.putString("paymentExtra", paymentExtra);
        setArguments(bundle);
    }

    /**
     * isCitiPwp is not among the arguments, so it is stored here and read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCitiPwp", isCitiPwp);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applied before any layout or string is read in this method, and applied again in
        // onResume.
        AppInitializer.setLocale(getContext(), AppConfig2.paymentLocale);
        // The restore step runs only when paymentUrl is still null. isCitiPwp becomes false when
        // there is no saved state.
        if (paymentUrl == null && getArguments() != null) {
            paymentUrl = getArguments().getString("paymentUrl");
            paymentType = getArguments().getString("paymentType");
            paymentExtra = getArguments().getString("paymentExtra");
            isCitiPwp = savedInstanceState != null && savedInstanceState.getBoolean("isCitiPwp");
        }
        // The view is inflated and bound only once per instance, so the gateway page is not
        // reloaded when the view is rebuilt.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.watson_payment_gateway_method_layout, container, false);

            ButterKnife.bind(this, rootView);


            setupToolbar();
            setBackButton();
            setUpBadge();
            setUpCartBtn();
            setUpLangBtn();


            gatewayUrl = AppConfig.baseUrl + getActivity().getString(R.string.payment_gateway_url);
            // This must follow ButterKnife.bind, because loadPaymentPage dereferences _webview and
            // reads gatewayUrl through its client.
            loadPaymentPage();
        }

        LogUtils.log("WatsonPaymentGatewayFragment", "locale:" + AppInitializer.getLocale(getMainActivity().getApplicationContext()).getLanguage());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInitializer.setLocale(getContext(), AppConfig2.paymentLocale);
        setTitle(getString(R.string.watson_checkout_title_1));

    }


    public void loadPaymentPage() {
        // With no payment URL the WebView stays blank and no client, timer or bridge is installed.
        if (paymentUrl != null) {
            // The URL is split on every '?'. For example, "gw/pay?a=1&b=2" gives ["gw/pay",
            // "a=1&b=2"], so url becomes "gw/pay?" and postData becomes "a=1&b=2".
            String strAry[] = paymentUrl.split("\\?");

            LogUtils.log("WatsonPaymentGatewayFragment", "paymentType:" + paymentType);
            LogUtils.log("WatsonPaymentGatewayFragment", "strAry[0]:" + strAry[0]);

            String url = "";
            String postData = "";
            // With no '?', url and postData both stay empty. With more than one '?', the parts
            // after the second are not used.
            if (strAry.length > 1) {
                url = strAry[0]+"?";
                postData = strAry[1];
            }
            // JavaScript is enabled before any load, because both the gateway page and the
            // injected "javascript:" call below depend on it.
            _webview.getSettings().setJavaScriptEnabled(true);


            // For that one type the whole URL, query included, is loaded with GET. Every other
            // type POSTs the query text as the body to the address that ends in '?'.
            if(paymentType.equals("Alipay")){
                _webview.loadUrl(paymentUrl);
            }else{
                LogUtils.log("WatsonPaymentGatewayFragment", "baseUrl:" + url + " postData:" + postData);
                _webview.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
            }

            // An interface added with addJavascriptInterface becomes visible to script from the
            // next page load onward, so the gateway's later result page can call
            // window.HtmlViewer.
            _webview.addJavascriptInterface(new HtmlViewerBridge(getActivity()), "HtmlViewer");


            // These settings fit the page to the screen width and allow pinch zoom without
            // on-screen zoom buttons.
            _webview.getSettings().setLoadWithOverviewMode(true);
            _webview.getSettings().setUseWideViewPort(true);

            _webview.getSettings().setBuiltInZoomControls(true);
            _webview.getSettings().setDisplayZoomControls(false);
            _webview.getSettings().setSupportZoom(true);


            _webview.setWebViewClient(new WebViewClient() {
                // This flag is set to false on any page finish and is never set back to true.
                // After the first finished page, every timer started below does nothing.
                boolean loading = true;
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.d("~~ webview", "url : " + url);
                    super.onPageFinished(view, url);
                    loading = false;
                    // responseCode and txnID are parsed here only for logging; the routing
                    // decision depends only on whether the URL contains gatewayUrl.
                    Uri parsedUri = Uri.parse(url);
                    String responseCode = parsedUri.getQueryParameter("responseCode");
                    parsedUri.getQueryParameter("txnID");

                    // On the gateway result page, pass the form's action to the HtmlViewer bridge
                    Log.i("BugFix","[status]"+url+" "+responseCode+" "+url.contains(gatewayUrl)+" "+gatewayUrl);
                    // contains is used rather than equals, so the result page still matches when a
                    // query string follows gatewayUrl.
                    if (url.contains(gatewayUrl)) {
                        // The script expects an element with the id payFormCard. If that element
                        // is missing, getElementById returns null, the script throws inside the
                        // page, and someCallback is never called.
                        _webview.loadUrl("javascript:( function () { var resultSrc = document.getElementById(\"payFormCard\").getAttribute(\"action\"); window.HtmlViewer.someCallback(resultSrc); } ) ()");
                    }
                }


                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (!"production".equalsIgnoreCase("production")) {
                        handler.proceed();
                        return;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // This runs for every page start, including redirects, so several timer
                    // threads can be waiting at the same time.
                    super.onPageStarted(view, url, favicon);
                    // If the page is still loading after 5 minutes, treat the payment as failed
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 300000 ms is five minutes. If the thread is interrupted, it
                                // prints the stack trace and checks the flag immediately.
                                Thread.sleep(300000l);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The failure page opens only if no page has finished since the
                            // WebView client was installed.
                            if (loading) {
                                Log.i("BugFix","[status]3 ");
                                ReplaceFragment(new WatsonPaymentFailedFragment());
                            }
                        }
                    }).start();
                    Log.d("~~ webview", "started url : " + url);
                }

            });

        }
    }


    class HtmlViewerBridge {

        private Context context;

        HtmlViewerBridge(Context context) {
            this.context = context;
        }

        /**
         * The action text is read by position, not by key: the parts must come in the order
         * status, order id, amount, card flag. For example, "x?s=success&o=42&a=10.5&c=true" gives
         * status "success", orderid "42", orderAmount "10.5" and isCitiPwpCard true. Fewer than
         * four '&' parts make the array indexing throw, and a null action throws at split. A value
         * that contains '=' keeps only the text before its second '='.
         */
        @JavascriptInterface
        public void someCallback(String jsResult) {
            Log.i("BugFix", "jsResult : " + jsResult);

            String status = "";
            String orderid = "";
            String orderAmount = "";
            String isCitiPwpCardStr = "";
            boolean isCitiPwpCard = false;


            String jsResultArray[] = jsResult.split("&");
            String statusAry[] = jsResultArray[0].split("=");

            String orderidAry[] = jsResultArray[1].split("=");

            String orderAmountAry[] = jsResultArray[2].split("=");

            String isCitiPwpCardAry[] = jsResultArray[3].split("=");

            if (statusAry.length > 1) {
                status = statusAry[1];
            }
            if (orderidAry.length > 1) {
                orderid = orderidAry[1];
            }
            if (orderAmountAry.length > 1) {
                orderAmount = orderAmountAry[1];
            }
            if (isCitiPwpCardAry.length > 1) {
                isCitiPwpCardStr = isCitiPwpCardAry[1];
                // Boolean.valueOf returns true only for "true" in any letter case; any other text
                // leaves the flag false.
                isCitiPwpCard = Boolean.valueOf(isCitiPwpCardStr)  ;
            }
            Log.i("BugFix", "status:" + status + ",orderid:" + orderid+", isCitiPwpCard:"+isCitiPwpCard );
            orderId = orderid;
            // Success requires a non-empty order id and a status equal to "success" ignoring case;
            // anything else opens the failure page.
            if (TextUtils.isEmpty(status) || TextUtils.isEmpty(orderid) || !status.toLowerCase().equals("success".toLowerCase())) {
                ReplaceFragment(new WatsonPaymentFailedFragment());
            } else {
                CreditCard_WatsonThankYouFragment fragment = new CreditCard_WatsonThankYouFragment();
                fragment.orderId = orderId;
                fragment.deliveryDate = paymentExtra;
                fragment.isSubscriptionOrder = isCitiPwp;
                fragment.isCitiPayment = isCitiPwpCard;
                fragment.orderAmount = orderAmount;
                // This path keeps the existing back stack and adds the thank-you page with
                // StackFragment. showHTML instead pops the whole stack and then calls
                // ReplaceFragment.
                StackFragment(fragment);
            }
        }

        /**
         * Reads the result from named query parameters of s rather than from positional pairs; a
         * null or empty s is ignored.
         */
        @JavascriptInterface
        public void showHTML(String s) {

            if (s == null || s.equals(""))
                return;
            Uri parsedUri = Uri.parse(s);
            String status = parsedUri.getQueryParameter("responseCode");
            boolean isCitiPwpCard = Boolean.valueOf(parsedUri.getQueryParameter("isCitiPwpCard"));
            String orderAmount = parsedUri.getQueryParameter("orderAmount");
            // A true isCitiPwpCard goes straight to the thank-you page, whatever responseCode
            // says.
            if(isCitiPwpCard){
                // POP_BACK_STACK_INCLUSIVE with a null name pops every entry on the main manager's
                // back stack before the thank-you page is shown.
                getMainFragmentManager().popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                orderId = parsedUri.getQueryParameter("orderId");
                CreditCard_WatsonThankYouFragment fragment = new CreditCard_WatsonThankYouFragment();
                fragment.orderId = orderId;
                fragment.deliveryDate = paymentExtra;
                fragment.isSubscriptionOrder = isCitiPwp;
                fragment.isCitiPayment = isCitiPwpCard;
                fragment.orderAmount = orderAmount;
                ReplaceFragment(fragment);
            } else {
                // Only a missing responseCode or exactly "0" counts as failure. Any other value,
                // including a non-numeric one, counts as success.
                if (status == null || status.equals("0")) {
                    Log.i("BugFix","[status]4 : "+status);
                    ReplaceFragment(new WatsonPaymentFailedFragment());
                } else {

                    getMainFragmentManager().popBackStack(null, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    orderId = parsedUri.getQueryParameter("orderId");
                    CreditCard_WatsonThankYouFragment fragment = new CreditCard_WatsonThankYouFragment();
                    fragment.orderId = orderId;
                    fragment.deliveryDate = paymentExtra;
                    fragment.isSubscriptionOrder = isCitiPwp;
                    // On this path isCitiPayment and orderAmount are left at the thank-you page's
                    // own defaults.
                    ReplaceFragment(fragment);
                }
            }


        }
    }
}
