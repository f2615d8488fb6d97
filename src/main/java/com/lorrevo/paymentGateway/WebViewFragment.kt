/*
 * Shows a payment page in a WebView and reports its progress to a PaymentGatewayListener.
 * initWebView configures the view, installs a WebViewClient and posts paymentUrl with body. The
 * first request the client intercepts while body is non-empty is fetched by hand with
 * HttpURLConnection, following redirects one hop at a time and carrying cookies, and the final
 * response is handed to the WebView. When that chain ends at a different URL, a
 * history.replaceState script is queued and run in onPageFinished. Page start and finish go
 * through sendResult, and URLs with certain markers or a custom scheme go to returnPaymentUrl.
 */
package com.lorrevo.paymentGateway

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.oblenor.android.lorrevo.R
import com.lorrevo.BaseFragment
import com.lorrevo.ResourceIds
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class WebViewFragment : BaseFragment() {
    private var layoutId = R.layout.fragment_webview
    var httpMethodValue: String? = null
    /**
     * Form data posted with paymentUrl; the first intercepted request consumes it and sets it to
     * null, so the manual fetch happens at most once for each value assigned.
     */
    var body: String? = null
    var paymentUrl: String? = null
    var referer: String? = null
    var title: String? = null
    var listener: PaymentGatewayListener? = null;

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initToolbar()
    }

    private fun initToolbar() {
        val rubik = Typeface.createFromAsset(context?.assets, "fonts/Rubik-Medium.ttf")
        requireView().findViewById<TextView>(ResourceIds.webViewTitle).typeface = rubik
        requireView().findViewById<TextView>(ResourceIds.webViewTitle).text = title
        requireView().findViewById<ImageView>(ResourceIds.toolBarBtnBack).setOnClickListener {
            Log.d("WebViewFragment", "toolBarBtnBack onBackPressed")
            handleBack()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    // The user agent is not applied to the web view.
    fun setUserAgent(userAgent: String?) {
    }

    // Web contents debugging is enabled regardless of this value.
    fun setDebugMode(mode: Boolean) {
    }

    /**
     * Steps back in the WebView history when possible and returns true; otherwise it triggers the
     * activity's back handling, which reports "exit" and finishes, and returns false. The cast
     * fails if the fragment is hosted by another activity.
     */
    fun handleBack(): Boolean {
        if (requireView().findViewById<WebView>(ResourceIds.wv).canGoBack()) {
            requireView().findViewById<WebView>(ResourceIds.wv).goBack()
            return true
        } else {
            (activity as PaymentGatewayActivity).onBackPressed()
        }
        return false
    }

    private fun initWebView() {
        requireView().findViewById<WebView>(ResourceIds.wv).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(ResourceIds.wv).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(ResourceIds.wv).settings.allowFileAccess = true
        requireView().findViewById<WebView>(ResourceIds.wv).settings.domStorageEnabled = true
        // Together with useWideViewPort, lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        requireView().findViewById<WebView>(ResourceIds.wv).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(ResourceIds.wv).settings.useWideViewPort = true
        requireView().findViewById<WebView>(ResourceIds.wv).settings.builtInZoomControls = true
        requireView().findViewById<WebView>(ResourceIds.wv).settings.displayZoomControls = false
        requireView().findViewById<WebView>(ResourceIds.wv).settings.setSupportZoom(true)
        // Fixes text scaling at 100% so the system font size does not resize the page text.
        requireView().findViewById<WebView>(ResourceIds.wv).settings.textZoom = 100
        requireView().findViewById<WebView>(ResourceIds.wv).settings.blockNetworkImage = false
        requireView().findViewById<WebView>(ResourceIds.wv).settings.loadsImagesAutomatically = true
        requireView().findViewById<WebView>(ResourceIds.wv).setWebChromeClient(WebChromeClient())
        // Shared by the client below: shouldInterceptRequest stores a history.replaceState script
        // here and onPageFinished runs and clears it.
        var rewrittenUrl: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        requireView().findViewById<WebView>(ResourceIds.wv).webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Log.d("WebViewFragment", "onReceivedSslError")
                // Certificate errors are only ignored on UAT builds
                if ("hk_prod".contains("uat")) {
                    handler?.proceed()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Deep links with this custom scheme are never loaded; the URL is passed to
                // returnPaymentUrl, which finishes the activity.
                if (request?.url.toString().startsWith("gojek://")) {
                    listener?.returnPaymentUrl(request?.url.toString())
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

                Log.d("WebViewFragment", "shouldInterceptRequest ${request?.url} params.length = ${body?.length ?: 0}")

                // WebResourceRequest carries no request body, so only the stored body lets the
                // POST be replayed here; without it the WebView loads the request itself.
                if (TextUtils.isEmpty(body)) {
                    return super.shouldInterceptRequest(view, request)
                }

                var params = body
                body = null

                try {

                    // The method is params with every "httpMethod=" removed, so "httpMethod=POST"
                    // yields "POST"; a non-empty httpMethodValue from the activity overrides it.
                    var httpMethod = params?.replace("httpMethod=", "")
                    if (!TextUtils.isEmpty(httpMethodValue)) {
                        httpMethod = httpMethodValue
                    }
                    var url: String? = paymentUrl
                    var referer: String? = referer
                    if (params == null) {
                        params = ""
                    }
                    var responseCookieString = ""
                    var connection: HttpURLConnection? = null
                    while (true) {
                        connection?.disconnect()

                        // Because params is cleared after the first write, every redirect hop
                        // after the initial POST is sent as GET.
                        if (params == "") {
                            httpMethod = "GET"
                        }

                        val url1 = URL(url)
                        val root: String = url1.protocol + "://" + url1.authority
                        connection = url1.openConnection() as HttpURLConnection
                        // Redirects are followed by the loop instead, so each hop's Set-Cookie and
                        // Location headers can be read and the cookies resent.
                        connection.instanceFollowRedirects = false
                        connection.doInput = true
                        connection.doOutput = httpMethod != "GET"
                        connection.useCaches = false
                        connection.requestMethod = httpMethod
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                        connection.setRequestProperty("Referer", referer)
                        if (responseCookieString.isNotEmpty()) {
                            connection.setRequestProperty("Cookie", responseCookieString)
                        }

                        if (httpMethod != "GET") {
                            val wr = DataOutputStream(connection.outputStream)
                            wr.writeBytes(params)
                            wr.flush()

                            params = ""
                        }

                        // For error statuses HttpURLConnection throws here, which lands in the
                        // catch and lets the WebView load the request itself.
                        val inputStream = connection.inputStream
                        val status = connection.responseCode

                        Log.d("WebViewFragment", "Loading $url => $status")
                        var location = url
                        for (i in connection.headerFields.keys) {
                            if (i == "Set-Cookie") {
                                val cookie = connection.headerFields[i]!!
                                // Each response replaces the string rather than adding to it,
                                // keeping only name=value parts: ["sid=1; Path=/; HttpOnly",
                                // "t=2"] becomes "sid=1; t=2".
                                responseCookieString = cookie.joinToString("; ") { it.split(";")[0] }


                                var cookies = connection.headerFields[i]!!
                                for (oneCookie in cookies)
                                {
                                    val cookieJustContent = oneCookie.split(";")[0];

                                    // Cookies are also stored for the response's scheme and
                                    // authority with Path=/, so the WebView sends them on later
                                    // requests to that host.
                                    CookieManager.getInstance().setCookie(root, "$cookieJustContent; Path=/");
                                }
                                CookieManager.getInstance().flush();
                            } else if (i == "Location") {
                                val locationHeader = connection.headerFields[i]!!
                                // Only the first Location value is used.
                                location = locationHeader[0]
                                Log.d("WebViewFragment", "debug connection.headerFields[i][0] = $location")
                                if (location.startsWith("/")) {
                                    location = "$root$location"
                                } else if ((!location.startsWith("https://")) && (!location.startsWith("http://"))) {
                                    // Resolve relative to the directory of the current request URL
                                    val rightIndex = url!!.lastIndexOf('/')
                                    if (rightIndex < 8) {
                                        location = "$root/$location"
                                    } else {
                                        location = url.substring(0..rightIndex) + location
                                    }
                                }
                            }
                        }

                        // On a 3xx the page being left becomes the Referer and the loop fetches
                        // the resolved Location; any other status ends the loop.
                        if (status in 300..399) {
                            referer = url
                            url = location
                        } else {
                            // location still equals the fetched url when no Location header came,
                            // so the script is queued whenever the chain ended away from
                            // paymentUrl, e.g. after a redirect.
                            if (this@WebViewFragment.paymentUrl != location) {
                                rewrittenUrl = "history.replaceState({}, null, ${JSONObject.quote(location)});"
                            }

                            // The stream is passed on unread, so the WebView receives the final
                            // page as the response to the intercepted request, whatever URL that
                            // request had.
                            val response = WebResourceResponse("text/html", connection.contentEncoding, inputStream)

                            return response
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure falls back to the WebView's own load; body was already cleared,
                    // so the manual fetch is not retried.
                    return super.shouldInterceptRequest(view, request)
                } finally {
                    body = null
                }
            }

            private fun logRewrittenUrl(i: String?) {
                Log.d("WebViewFragment", "URL rewritten")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Every page start is reported with status "start"; a null url throws here.
                listener?.sendResult( url!!,"start")
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                Log.i("WebViewFragment", "onBackPressed")
                listener?.sendResult(url, "end");
                // Any of these markers in the finished URL ends the flow through returnPaymentUrl,
                // after the "end" status has been sent.
                if ((url.contains("errorCode=")) || (url.contains("orderConfirmation")) || (url.contains("goPaySuccess"))) {
                    listener?.returnPaymentUrl(url)
                }
                if (!rewrittenUrl.isEmpty()) {
                    requireView().findViewById<WebView>(ResourceIds.wv).evaluateJavascript(rewrittenUrl) {
                        logRewrittenUrl(it)
                    }
                    // Cleared so the script runs once per intercepted load.
                    rewrittenUrl = ""
                }

                super.onPageFinished(view, url)
            }
        }

        Log.i("WebViewFragment", "url:" + paymentUrl)
        paymentUrl?.let {
            // Runs after the client is installed, so the initial POST reaches
            // shouldInterceptRequest while body is still set.
            requireView().findViewById<WebView>(ResourceIds.wv).postUrl(it, body?.toByteArray())
        }
    }
}
