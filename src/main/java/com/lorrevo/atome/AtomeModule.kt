/*
 * Registers a React Native module named "Atome" with two working bridge methods: initAtome passes
 * the current activity's Application to a.c.a, and setPaymentUrl hands the URL to a.c.c.
 */
package com.lorrevo.atome

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import g.c.a.a

class AtomeModule(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "Atome"
    }

    @ReactMethod
    fun initAtome() {
        val activity = reactContext.currentActivity
        if (activity != null) {
            val application = activity.application
            application?.let { a.c.a(it) }
        }
    }

    @ReactMethod
    fun isAtomeInstalled(callback: Callback) {
    }

    @ReactMethod
    fun setPaymentUrl(url: String, callback: Callback) {
        try {
            a.c.c(url)
        } catch (e: Exception) {
            // The callback fires only when a.c.c throws; a successful call never invokes it.
            callback.invoke("error")
        }
    }
}
