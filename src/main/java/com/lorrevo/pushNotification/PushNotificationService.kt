/*
 * Receives Firebase messages through the react-native push notification listener and, for each
 * one, decides on an IO coroutine whether to post an IMPRESSION status for the message to the
 * inbox endpoint and whether to refresh the stored OnePass region list. Both decisions read the
 * same DataStoreManager keys (domain, x-device-id, inboxType, isEnablePushTracking) and the app's
 * foreground state. The shared dataStoreManager field is filled lazily by whichever method runs
 * first. Requests are enqueued with Retrofit and finished by OnePassRegionCallback and
 * InboxUpdateCallback.
 */
package com.lorrevo.pushNotification

import api.ApiClient
import com.lorrevo.api.EncryptedRequest as InboxUpdateRequest
import android.app.ActivityManager
import android.util.Log
import com.dieam.reactnativepushnotification.modules.RNPushNotificationListenerService
import com.google.firebase.messaging.RemoteMessage
import com.lorrevo.MainActivity
import com.lorrevo.dataStore.DataStoreInitializer
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataStoreManager

class PushNotificationService : RNPushNotificationListenerService() {

    // Get DataStore Manager
    var dataStoreManager: DataStoreManager? = null
    /**
     * Tries to fill dataStoreManager at construction; any exception is printed and swallowed,
     * leaving the field null, so every later method repeats the null check and getInstance call
     * before reading from it.
     */
    init {
        try {
            if (this.dataStoreManager == null) {
                this.dataStoreManager =
                    DataStoreManager.getInstance(this)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Whether the first running process is this app and it is in the foreground
     * */
    private fun applicationInForeground(): Boolean {
        val activityManager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val services = activityManager.runningAppProcesses
        var isActivityFound = false
        // Only the first entry of runningAppProcesses is inspected: the result is true when that
        // entry's process name matches packageName ignoring case and its importance is
        // IMPORTANCE_FOREGROUND; a null list gives false.
        if (services != null && services[0].processName.equals(
                packageName,
                ignoreCase = true
            ) && services[0].importance ==
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            isActivityFound = true
        }
        return isActivityFound
    }

    private fun getOnePassRegion() {
        // Runs on a new IO coroutine, so the caller returns at once; the job label lets the
        // empty-domain check end the coroutine with return@job.
        CoroutineScope(Dispatchers.IO).launch job@{
            try {
                Log.i("PushNotificationService", "getOnePassRegion start")
                if (this@PushNotificationService.dataStoreManager == null) {
                    this@PushNotificationService.dataStoreManager =
                        DataStoreManager.getInstance(this@PushNotificationService)
                }
                val domain =
                    this@PushNotificationService.dataStoreManager?.getString("domain", "")
                        ?: ""

                // Check if DataStoreInitializer has value
                if(!DataStoreInitializer.hasValidValue()){
                    // DataStoreInitializer is initialized before the domain check, so this happens
                    // even when no request is sent.
                    DataStoreInitializer.initialize(DataStoreManager.getInstance(this@PushNotificationService))
                }

                // Check... Domain
                if (domain.isEmpty()) {
                    return@job
                }

                // The stored domain selects the service from ApiClient.mtelApiService; the
                // response is handled asynchronously by OnePassRegionCallback, which writes back
                // through this service's dataStoreManager.
                val apiService = ApiClient.mtelApiService(domain)
                val call = apiService.getOnePassRegionList()
                call.enqueue(
                    OnePassRegionCallback(this@PushNotificationService)
                )
            }catch (ignored: Exception) {
                // Exceptions from the store or from building the call are logged and swallowed,
                // and the coroutine ends.
                Log.i("PushNotificationService", "getOnePassRegion fail $ignored")
                ignored.printStackTrace()
            }
        }
    }

    /**
     * Whether this app's process is running but not in the foreground
     * */
    private fun isAppInBackground(): Boolean {
        val activityManager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = activityManager.runningAppProcesses
        var isActivityFound = false
        if (runningProcesses != null) {
            // Stops at the first process whose name equals packageName exactly (case-sensitive,
            // unlike applicationInForeground); the result is true only when that process is not
            // IMPORTANCE_FOREGROUND. For example, the app's process at IMPORTANCE_SERVICE yields
            // true, while a missing process or a null list yields false.
            for (runningProcess in runningProcesses) {
                if (runningProcess.processName == packageName) {
                    if (runningProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isActivityFound = true
                    }
                    break
                }
            }
        }
        return isActivityFound
    }

    /**
     * Should tracking push notification
     * */
    private suspend fun isEnablePushTracking(remoteMessage: RemoteMessage): Boolean {
        // Each check returns false early, in this order: tracking flag, app active, process
        // foreground, inboxType, device id, domain, silent push, geofencing. Passing them all, or
        // any exception thrown along the way, returns true.
        try {
            // Get DataStore Manager
            if (this.dataStoreManager == null) {
                this.dataStoreManager =
                    DataStoreManager.getInstance(this)
            }

            // Check Enable Push Tracking
            val isEnablePushTracking =
                this.dataStoreManager?.getBoolean("isEnablePushTracking", false) ?: false
            // The flag falls back to false when the key is missing or the manager is null, so
            // tracking stays off until true is stored.
            if (!isEnablePushTracking) {
                Log.i("PushNotificationService", "isEnablePushTracking false")
                return false
            }

            // Check app in background
            if (MainActivity.isAppActive) {
                Log.i("PushNotificationService", "isEnablePushTracking isAppActive")
                return false
            }

            // MainActivity.isAppActive and the process importance are checked separately; either
            // one stops tracking.
            if (applicationInForeground()) {
                Log.i("PushNotificationService", "isEnablePushTracking applicationInForeground")
                return false
            }

            // Check InboxType
            val inboxType = this.dataStoreManager?.getString(
                "inboxType",
                ""
            )
            // A null result, as when dataStoreManager is still null, is not equal to "" and does
            // not stop here; only a stored empty string does. The same holds for the device id and
            // domain checks below.
            if (inboxType == "") {
                Log.i("PushNotificationService", "isEnablePushTracking inboxType empty")
                return false
            }

            // Check deviceId
            val deviceIdC360 = this.dataStoreManager?.getString(
                "x-device-id",
                ""
            )
            Log.i("PushNotificationService", "isEnablePushTracking x-device-id: $deviceIdC360")
            val deviceId = this.dataStoreManager?.getString(
                "x-device-id",
                ""
            )
            if (deviceId == "") {
                Log.i("PushNotificationService", "isEnablePushTracking x-device-id empty")
                return false
            }

            // Check Domain
            val domain = this.dataStoreManager?.getString(
                "domain",
                ""
            )
            Log.i("PushNotificationService", "isEnablePushTracking domain: $domain")
            val currentDomain = this.dataStoreManager?.getString(
                "domain",
                ""
            )
            if (currentDomain == "") {
                Log.i("PushNotificationService", "isEnablePushTracking domain empty")
                return false
            }


            // Skip silent pushes: pushType BACKGROUND with displayType AIMAS_SNACKBAR
            val pushType = remoteMessage.data["pushType"]
            val displayType = remoteMessage.data["displayType"]
            Log.i(
                "PushNotificationService",
                "isEnablePushTracking pushType: $pushType" + "displayType: $displayType"
            )
            // Only the exact pair pushType BACKGROUND with displayType AIMAS_SNACKBAR is skipped;
            // BACKGROUND with any other displayType still goes on to the geofencing check.
            if (remoteMessage.data["pushType"] != null &&
                remoteMessage.data["pushType"] == "BACKGROUND" &&
                remoteMessage.data["displayType"] != null &&
                remoteMessage.data["displayType"] == "AIMAS_SNACKBAR"
            ) {
                Log.i("PushNotificationService", "isEnablePushTracking silentPush")
                return false
            }

            // Check geofencing data "action": "ADOBE_GEOFENCING" or "actionType": "ADOBE_GEOFENCING"
            val action = remoteMessage.data["action"]
            val actionType = remoteMessage.data["actionType"]
            Log.i(
                "PushNotificationService",
                "isEnablePushTracking action: $action" + "actionType: $actionType"
            )
            // && binds tighter than ||, so this is true when either action or actionType equals
            // ADOBE_GEOFENCING; for example, with action missing and actionType ADOBE_GEOFENCING,
            // tracking returns false here.
            if (remoteMessage.data["action"] != null &&
                remoteMessage.data["action"] == "ADOBE_GEOFENCING" ||
                remoteMessage.data["actionType"] != null &&
                remoteMessage.data["actionType"] == "ADOBE_GEOFENCING"
            ) {
                Log.i("PushNotificationService", "isEnablePushTracking geofencing")
                return false
            }
        }catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return true
    }

    /**
     * Should get one pass region
     * */
    private suspend fun isEnableUpdateOnePassRegion(remoteMessage: RemoteMessage): Boolean {
        // Repeats the app-state, device id and domain checks without the flag, inboxType or
        // silent-push tests, but inverts the geofencing test: only geofencing messages refresh the
        // region list. An exception in any check also returns true.
        try {
            // Get DataStore Manager
            if (this.dataStoreManager == null) {
                this.dataStoreManager =
                    DataStoreManager.getInstance(this)
            }

            // Check app in background
            if (MainActivity.isAppActive) {
                Log.i("PushNotificationService", "isEnableUpdateOnePassRegion isAppActive")
                return false
            }

            if (applicationInForeground()) {
                Log.i("PushNotificationService", "isEnableUpdateOnePassRegion applicationInForeground")
                return false
            }

            // Check deviceId
            val deviceIdC360 = this.dataStoreManager?.getString(
                "x-device-id",
                ""
            )
            Log.i("PushNotificationService", "isEnableUpdateOnePassRegion x-device-id: $deviceIdC360")
            val deviceId = this.dataStoreManager?.getString(
                "x-device-id",
                ""
            )
            if (deviceId == "") {
                Log.i("PushNotificationService", "isEnableUpdateOnePassRegion x-device-id empty")
                return false
            }

            // Check Domain
            val domain = this.dataStoreManager?.getString(
                "domain",
                ""
            )
            Log.i("PushNotificationService", "isEnableUpdateOnePassRegion domain: $domain")
            val currentDomain = this.dataStoreManager?.getString(
                "domain",
                ""
            )
            if (currentDomain == "") {
                Log.i("PushNotificationService", "isEnableUpdateOnePassRegion domain empty")
                return false
            }

            // Check geofencing data "action": "ADOBE_GEOFENCING" or "actionType": "ADOBE_GEOFENCING"
            val action = remoteMessage.data["action"]
            val actionType = remoteMessage.data["actionType"]
            Log.i(
                "PushNotificationService",
                "isEnableUpdateOnePassRegion action: $action" + "actionType: $actionType"
            )
            if (remoteMessage.data["action"] != null &&
                remoteMessage.data["action"] == "ADOBE_GEOFENCING" ||
                remoteMessage.data["actionType"] != null &&
                remoteMessage.data["actionType"] == "ADOBE_GEOFENCING"
            ) {
                Log.i("PushNotificationService", "isEnableUpdateOnePassRegion geofencing")
                return true
            }
            // A non-geofencing message ends here with false, so a geofencing message can refresh
            // regions while isEnablePushTracking rejects it for tracking.
            return false
        }catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return true
    }

    /**
     * Update status for inbox
     * */
    private fun postInboxUpdate(remoteMessage: RemoteMessage) {
        // Runs detached on IO; domain and inboxType fall back to "" when the manager or key is
        // missing.
        CoroutineScope(Dispatchers.IO).launch job@{
            val request = InboxUpdateRequest()
            try {
                // Get DataStore Manager
                if (this@PushNotificationService.dataStoreManager == null) {
                    this@PushNotificationService.dataStoreManager =
                        DataStoreManager.getInstance(this@PushNotificationService)
                }

                // Get Domain
                val domain =
                    this@PushNotificationService.dataStoreManager?.getString("domain", "")
                        ?: ""

                // Get InboxType
                val inboxType =
                    this@PushNotificationService.dataStoreManager?.getString(
                        "inboxType",
                        ""
                    ) ?: ""

                // Check if DataStoreInitializer has value
                if(!DataStoreInitializer.hasValidValue()){
                    // Initialize DataStore Manager
                    DataStoreInitializer.initialize(this@PushNotificationService.dataStoreManager!!)
                }

                // Check... Domain
                if (domain.isEmpty()) {
                    return@job
                }

                // Body
                request.addParam("inboxType", inboxType)
                val msgIds = ArrayList<String>()

                // Add items
                if (remoteMessage.data["msgId"] != null &&
                    remoteMessage.data["msgId"]!!.isNotEmpty()
                ) {
                    // The request is sent only for a non-empty msgId; msgIds always holds exactly
                    // that one id and status is fixed to IMPRESSION. Without a msgId nothing is
                    // posted, though inboxType was already added to the unsent request.
                    msgIds.add(remoteMessage.data["msgId"] ?: "")
                    request.addParam("msgIds", msgIds)
                    request.addParam("status", "IMPRESSION")

                    // Encrypt Body
                    val apiService = ApiClient.mtelApiService(domain)
                    // The body goes out as the request's encryptedIV and encryptedRequestBody
                    // rather than the raw params; InboxUpdateCallback discards the result.
                    val call = apiService.postInboxUpdate(
                        request.encryptedIV,
                        request.encryptedRequestBody
                    )
                    call.enqueue(InboxUpdateCallback())
                }
            }catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * super runs first and synchronously, so the base listener handles the message before the
     * tracking work starts on an IO coroutine.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        CoroutineScope(Dispatchers.IO).launch {
            // Get DataStore Manager
            if (this@PushNotificationService.dataStoreManager == null) {
                this@PushNotificationService.dataStoreManager =
                    DataStoreManager.getInstance(this@PushNotificationService)
            }

            // Should...
            if (isEnablePushTracking(message)) {
                // The two suspend checks run in sequence in this coroutine, but postInboxUpdate
                // and getOnePassRegion each launch their own coroutine, so both requests may run
                // concurrently.
                postInboxUpdate(message)
            }

            if (isEnableUpdateOnePassRegion(message)) {
                getOnePassRegion()
            }

            // Delay 10s
            try {
                // Blocks this IO thread for ten seconds after both launches without waiting for
                // the launched requests; an interruption is sent to SentryLogcatAdapter.e and
                // otherwise ignored.
                TimeUnit.SECONDS.sleep(10)
            } catch (e: InterruptedException) {
                SentryLogcatAdapter.e("PushNotificationService", "sleep failure", e)
            }
        }
    }
}
