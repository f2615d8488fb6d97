/*
 * Lets JavaScript open a native screen and await a string result. launchBeautyActivity stores the
 * promise, caches the translation and message data in memory and persists both in the background.
 * It then starts the screen for a result with request code 0x1001. The module registers itself as
 * an activity event listener, so onActivityResult receives that result, settles the stored promise
 * and clears it.
 */
package com.lorrevo.NativeModule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.gartetra.harmochromia.utils.TranslationUtils
import com.lorrevo.FeatureContainerActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.DataStoreManager

class OpenNativeActivityModule(private val reactContext: ReactApplicationContext?): ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    private var pendingPromise: Promise? = null

    init {
        reactContext?.addActivityEventListener(this)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because starting from
     * another context requires a new task. A result comes back only through
     * startActivityForResult, which needs both an Activity and a request code.
     */
    private fun safeStartActivity(context: Context, activityClass: Class<out Activity>, extras: Bundle? = null, requestCode: Int? = null) {
        val intent = Intent(context, activityClass).apply {
            extras?.let { putExtras(it) }
            if (context !is Activity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        if (context is Activity && requestCode != null) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }

    override fun getName(): String {
        return "OpenNativeBeautyFace"
    }


    @ReactMethod
    fun launchBeautyActivity(translationJsonValue: String, appmessageData: String, currentLanguage: String, promise: Promise) {
        checkNotNull(reactContext)
        pendingPromise?.reject("CANCELLED", "Superseded by a newer launch request")
        pendingPromise = promise
        TranslationUtils.clearCache()
        TranslationUtils.setCache(translationJsonValue)
        TranslationUtils.setAppMessageData(appmessageData)
        // The writes run on the IO dispatcher without being awaited, so the activity launch below
        // does not wait for them to finish.
        CoroutineScope(Dispatchers.IO).launch {
            DataStoreManager.getInstance(reactContext).putString("translations_new", translationJsonValue)
            DataStoreManager.getInstance(reactContext).putString("appMessageData", appmessageData)
        }

        val extras = Bundle().apply {
            putString("language", currentLanguage)
        }

        reactContext.currentActivity?.let { activity ->
            safeStartActivity(activity, FeatureContainerActivity::class.java, extras, 0x1001)
        } ?: run {
            pendingPromise = null
            promise.reject("NO_ACTIVITY", "No current activity to launch from")
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0x1001) {
            pendingPromise?.let { promise ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A RESULT_OK intent with no result extra resolves with the literal text "No
                    // data". A non-OK code or a null intent rejects with CANCELLED.
                    val resultValue = data.getStringExtra("result") ?: "No data"
                    pendingPromise?.resolve(resultValue)
                } else {
                    promise.reject("CANCELLED", "User cancelled or no result")
                }
                // Clearing the promise means a later result with the same request code settles
                // nothing.
                pendingPromise = null
            }
        }
    }

    override fun onNewIntent(intent: Intent) {}
}
