/*
 * Hosts one WebViewFragment that loads a payment page built from the string extras of the
 * launching intent, and acts as that fragment's PaymentGatewayListener. Progress goes out through
 * sendResult to a ResultReceiver supplied in the intent. returnPaymentUrl ends the flow by
 * returning RESULT_OK with the final URL and finishing. Pressing back reports an "exit" result
 * first, then finishes.
 */
package com.lorrevo.paymentGateway

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.oblenor.android.lorrevo.R
import com.lorrevo.BaseFragment

class PaymentGatewayActivity : AppCompatActivity(), PaymentGatewayListener {

    override fun onBackPressed() {
        sendResult("exit", "")
        finish()
    }

    fun executePendingFragments() {
        supportFragmentManager.executePendingTransactions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        val referer = intent.getStringExtra(refererKey)
        val paymentUrl = intent.getStringExtra(paymentUrlKey)
        val fragmentTitle = intent.getStringExtra(fragmentTitleKey)
        val httpMethod = intent.getStringExtra(httpMethodKey)
        val body = intent.getStringExtra(bodyKey)
        val userAgent = intent.getStringExtra(userAgentKey)
        val webViewFragment = WebViewFragment()
        // All fields are assigned before the fragment is committed, because its view setup reads
        // paymentUrl, body and title.
        webViewFragment.title = fragmentTitle
        webViewFragment.paymentUrl = paymentUrl
        webViewFragment.referer = referer
        webViewFragment.setDebugMode(true)
        webViewFragment.body = body
        webViewFragment.httpMethodValue = httpMethod
        webViewFragment.listener = this
        webViewFragment.setUserAgent(userAgent)
        executePendingFragments()
        showFragment(webViewFragment)
    }

    fun showFragment(baseFragment: BaseFragment?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, baseFragment!!, "tag")
            .addToBackStack("tag")
            .commit()
    }

    companion object {
        private val paymentUrlKey = "paymentUrl"
        private val refererKey = "referer"
        private val fragmentTitleKey = "fragmentTitle"
        private val httpMethodKey = "httpMethod"
        private val bodyKey = "body"
        private val userAgentKey = "userAgent"
        /**
         * The caller must put a ResultReceiver under this exact key; sendResult throws a
         * NullPointerException if it is missing.
         */
        private val listenerKey = "listner"
    }

    override fun returnPaymentUrl(url: String?) {
        Log.d("PaymentGatewayActivity", "callback invoked!")
        // The launching intent is reused, so the returned result carries all of its original
        // extras plus these two.
        val intent = intent
        intent.putExtra("paymentUrl", url)
        intent.putExtra("paymentUrlArray", "result")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun sendResult(url: String, status: String) {
        val receiver = intent.getParcelableExtra<ResultReceiver>(listenerKey)!!
        val bundle = Bundle()
        if (!url.startsWith("exit")) {
            bundle.putString("value", url)
            bundle.putString("value2", status)
        } else {
            bundle.putString("value", null)
        }
        receiver.send(Activity.RESULT_OK, bundle)
    }

}
