/*
 * Saves tracking headers through the PushNotification native module and waits until they are
 * stored. It then puts the app in the background and delivers two pushes to the messaging service.
 * The test checks StandInServer's inbox for the impression posted under the saved device id, and
 * the data store for the refreshed regions. waitFor polls each condition, because both the header
 * save and the pushes finish off the test thread.
 */
package com.lorrevo.pushNotification

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import com.facebook.react.bridge.JavaOnlyMap
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lorrevo.MainActivity
import com.lorrevo.MainApplication
import com.lorrevo.dataStore.DataStoreInitializer
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import unnamed.DataStoreManager

/** Headers saved from JavaScript, then two pushes reach the service while the app is in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PushNotificationServiceTest {

    /**
     * Checks the condition every 50 ms for up to 10 s, then asserts it once more, so a timeout
     * fails the test instead of passing quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(condition())
    }

    /**
     * Reads the server's inbox for that device id and returns its "data" array.
     */
    private fun inbox(server: StandInServer, deviceId: String): JsonArray =
        JsonParser.parseString(URL(server.url() + "/standin/inbox?deviceId=$deviceId").readText())
            .asJsonObject.getAsJsonArray("data")

    @Test
    fun pushPostsTheImpressionAndAGeofencingPushRefreshesTheRegions() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication() as MainApplication
        app.a().reactInstanceManager.callNativeMethod("PushNotification", "saveHeader", JavaOnlyMap().apply {
            putBoolean("isEnablePushTracking", true)
            putString("inboxType", "PUSH")
            putString("domain", "hk")
            putString("region", "HK")
            putMap("header", JavaOnlyMap().apply { putString("x-device-id", "D-PUSH") })
        })
        // The save finishes asynchronously, so later pushes only see the device id once
        // DataStoreInitializer holds it.
        waitFor { DataStoreInitializer.headers["x-device-id"] == "D-PUSH" }
        // the app is in the background: no activity in front, its process cached
        MainActivity.isAppActive = false
        // The app's only listed process is marked IMPORTANCE_CACHED, so any foreground check made
        // through ActivityManager finds the app in the background.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        }))

        val service = Robolectric.setupService(PushNotificationService::class.java)
        // The first push has a message id and a NORMAL push type; the second push carries only the
        // geofencing action type.
        service.onMessageReceived(RemoteMessage.Builder("lorrevo@fcm.googleapis.com")
            .addData("msgId", "M-7").addData("pushType", "NORMAL").build())
        service.onMessageReceived(RemoteMessage.Builder("lorrevo@fcm.googleapis.com")
            .addData("actionType", "ADOBE_GEOFENCING").build())

        // The impression is matched through the x-device-id header saved earlier, so exactly one
        // entry for D-PUSH is expected.
        waitFor { inbox(server, "D-PUSH").size() == 1 }
        val impression = inbox(server, "D-PUSH")[0].asJsonObject
        assertEquals("IMPRESSION", impression["status"].asString)
        assertEquals("M-7", impression.getAsJsonArray("msgIds")[0].asString)
        assertEquals("PUSH", impression["inboxType"].asString)

        val store = DataStoreManager.getInstance(app)
        // getString is a suspend call, so runBlocking is used; the value is empty until the
        // geofencing push has stored regions that contain this place name.
        waitFor { runBlocking { store.getString("ONE_PASS_REGIONS", "") }!!.contains("Sha Tin New Town Plaza") }
        // the geofencing push is not tracked: still one impression
        assertEquals(1, inbox(server, "D-PUSH").size())
    }
}
