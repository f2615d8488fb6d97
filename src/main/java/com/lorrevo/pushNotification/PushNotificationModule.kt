/*
 * A React Native bridge module that takes a map from JavaScript and saves push-tracking settings
 * and request header strings into DataStoreManager on a background IO coroutine, then passes the
 * store to DataStoreInitializer. saveHeader writes the config flags first and then the header
 * values through saveIfNotEmpty. saveIfNotEmpty writes through the dataStoreManager field set in
 * the constructor, not through the instance fetched inside the coroutine. If the constructor
 * lookup threw, that field stays null, so header values are skipped while the config flags are
 * still written.
 */
package com.lorrevo.pushNotification

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.lorrevo.dataStore.DataStoreInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataStoreManager

class PushNotificationModule(val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Stays null when getInstance throws in init, and saveIfNotEmpty then writes nothing.
     */
    var dataStoreManager: DataStoreManager? = null
    init {
        try {
            dataStoreManager = DataStoreManager.getInstance(reactContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun saveHeader(data: ReadableMap) {
        Log.d("PushModule-", "saveHeader: $data")
        // Each call starts a new coroutine that nothing waits on, so the JavaScript call returns
        // at once and gets no result or error back.
        CoroutineScope(Dispatchers.IO).launch {

            val isEnablePushTracking = data.getBoolean("isEnablePushTracking")
            val inboxType = data.getString("inboxType")
            val domain = data.getString("domain")
            val region = data.getString("region")
            // A missing key counts as logged out, for example absent gives 0 and true gives 1, and
            // the value is stored back as a boolean with isLogin != 0.
            val isLogin = if (data.hasKey("isLogin")) {
                if (data.getBoolean("isLogin")) 1 else 0
            } else 0

            // ✅ 1. Lấy Map "header" trước
            val headerMap = data.getMap("header") ?: return@launch

            // ✅ 2. Trích xuất các thành phần gốc
            val deviceId = headerMap.getString("x-device-id")
            val identicalIv     = headerMap.getString("x-identical-iv")
            val sessionIdentical = headerMap.getString("x-session-identical")

            val entityIv      = headerMap.getString("x-entity-iv")
            val sessionEntity = headerMap.getString("x-session-entity")

            val sessionCardNumber = headerMap.getString("x-session-card-number")
            val sessionToken = headerMap.getString("x-session-token")

            val acceptLanguage = headerMap.getString("accept-language")
            val appVersion     = headerMap.getString("x-app-version")
            val queueTarget    = headerMap.getString("queue-target")

            val appName     = headerMap.getString("x-app-name")
            val userAgent   = headerMap.getString("user-agent")
            val env   = headerMap.getString("env")

            // The first exception is printed, and every write after it, plus the initializer call,
            // is skipped.
            try {
                val dataStoreModule = DataStoreManager.getInstance(reactContext)
                // 1. Lưu override config FIRST (bao gồm cả isLogin)
                dataStoreModule.putBoolean("isEnablePushTracking", isEnablePushTracking)
                // These values are passed through as read and may be null, without the empty check
                // that the header keys get.
                dataStoreModule.putString("inboxType", inboxType)
                dataStoreModule.putString("domain", domain)
                dataStoreModule.putString("region", region)
                dataStoreModule.putBoolean("isLogin", isLogin != 0)

                // 3. Lưu từng key nếu có giá trị (không null và không rỗng)
                saveIfNotEmpty("x-device-id", deviceId)

                saveIfNotEmpty("x-identical-iv", identicalIv)
                saveIfNotEmpty("x-session-identical", sessionIdentical)

                saveIfNotEmpty("x-entity-iv", entityIv)
                saveIfNotEmpty("x-session-entity", sessionEntity)

                saveIfNotEmpty("x-session-card-number", sessionCardNumber)
                saveIfNotEmpty("x-session-token", sessionToken)

                saveIfNotEmpty("accept-language", acceptLanguage)
                saveIfNotEmpty("x-app-version", appVersion)
                saveIfNotEmpty("queue-target", queueTarget)

                saveIfNotEmpty("x-app-name", appName)
                saveIfNotEmpty("user-agent", userAgent)
                saveIfNotEmpty("env", env)

                // Initialize with the stored data store
                DataStoreInitializer.initialize(dataStoreModule)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Stores the value only when it is neither null nor empty
    private suspend fun saveIfNotEmpty(key: String, value: String?) {
        // Null or empty input leaves any value already stored under the key unchanged, so an
        // earlier token stays after an empty update.
        if (!value.isNullOrEmpty()) {
            dataStoreManager?.putString(key, value)
        }
    }

    /**
     * JavaScript reaches this module through NativeModules under this name.
     */
    override fun getName(): String = "PushNotification"
}
