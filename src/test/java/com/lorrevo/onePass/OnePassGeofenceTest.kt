package com.lorrevo.onePass

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import com.facebook.react.bridge.JavaOnlyMap
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lorrevo.MainApplication
import com.lorrevo.dataStore.DataStoreInitializer
import com.lorrevo.onePass.beans.OnePassRegionBean
import kotlinx.coroutines.runBlocking
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import unnamed.DataStoreManager

/**
 * JavaScript starts the OnePass geofences from the server's region list; the device then enters a
 * campaign store: one notification and one impression, nothing on a second entry the same day, and
 * one more a day later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OnePassGeofenceTest {

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    private fun inbox(server: StandInServer, deviceId: String): JsonArray =
        JsonParser.parseString(URL(server.url() + "/standin/inbox?deviceId=$deviceId").readText())
            .asJsonObject.getAsJsonArray("data")

    private var delivered = 0

    /** The geofence broadcasts sent so far, each to a new GeofenceBroadcastReceiver, as Android delivers them. */
    private fun deliver(app: MainApplication) {
        val sent = shadowOf(app).broadcastIntents
        while (delivered < sent.size) {
            val intent = sent[delivered++]
            if (intent.component?.className == GeofenceBroadcastReceiver::class.java.name) {
                GeofenceBroadcastReceiver().onReceive(app, intent)
            }
        }
    }

    private fun at(latitude: Double, longitude: Double) = Location("mock").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    @Test
    fun enteringACampaignStoreNotifiesOncePerFrequencyWindow() {
        val server = StandInServer.start()
        val app = RuntimeEnvironment.getApplication() as MainApplication
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric hands every broadcast to one receiver instance; Android makes a new instance of
        // a manifest receiver for each broadcast, which deliver() does here instead.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is GeofenceBroadcastReceiver }
            .forEach { app.unregisterReceiver(it.broadcastReceiver) }
        val host = app.a().reactInstanceManager
        host.callNativeMethod("PushNotification", "saveHeader", JavaOnlyMap().apply {
            putBoolean("isEnablePushTracking", true)
            putBoolean("isLogin", true)
            putString("inboxType", "PUSH")
            putString("domain", "hk")
            putString("region", "HK")
            putMap("header", JavaOnlyMap().apply { putString("x-device-id", "D-ONEPASS") })
        })
        waitFor { DataStoreInitializer.headers["x-device-id"] == "D-ONEPASS" }

        val regions = JsonParser.parseString(URL(server.url() + "/rn/api/onepass/regions?domain=hk").readText())
            .asJsonObject.getAsJsonArray("data").toString()
        host.callNativeMethod("GPSMonitoringManager", "startGeofence", regions, "lorrevo://onepass")
        Thread.sleep(500)

        val location = LocationServices.getFusedLocationProviderClient(app)
        location.setMockMode(true)
        location.setMockLocation(at(22.3817, 114.1887)) // Sha Tin New Town Plaza, campaign CP3 (daily)
        deliver(app)
        val notifications = app.getSystemService(NotificationManager::class.java)
        waitFor { inbox(server, "D-ONEPASS").size() == 1 }
        val impression = inbox(server, "D-ONEPASS")[0].asJsonObject
        assertEquals("CP3", impression["campaignId"].asString)
        assertEquals("IMPRESSION", impression["status"].asString)
        waitFor { notifications.activeNotifications.size == 1 }
        val shown = shadowOf(notifications.activeNotifications[0].notification)
        assertEquals("Sha Tin New Town Plaza", shown.contentTitle)
        assertEquals("Double points at Sha Tin today.", shown.contentText)

        // leave and come back within the day: the daily campaign is not sent again
        location.setMockLocation(at(22.2819, 114.1582 + 0.05))
        location.setMockLocation(at(22.3817, 114.1887))
        deliver(app)
        Thread.sleep(1500)
        ShadowLooper.idleMainLooper()
        assertEquals(1, notifications.activeNotifications.size)
        assertEquals(1, inbox(server, "D-ONEPASS").size())

        // a day after that send it is sent again on entry, and then not again that day
        val store = DataStoreManager.getInstance(app)
        runBlocking {
            val aged = store.getObjectList("GEOFENCING_PUSH_STORAGE", OnePassRegionBean.CampaignBean::class.java).map {
                val record = Gson().toJsonTree(it).asJsonObject
                record.addProperty("sentTime", it.sentTime - 25 * 3600 * 1000L)
                Gson().fromJson(record, OnePassRegionBean.CampaignBean::class.java)
            }
            store.putObjectList("GEOFENCING_PUSH_STORAGE", aged)
        }
        location.setMockLocation(at(22.2819, 114.1582 + 0.05))
        location.setMockLocation(at(22.3817, 114.1887))
        deliver(app)
        waitFor { inbox(server, "D-ONEPASS").size() == 2 }
        location.setMockLocation(at(22.2819, 114.1582 + 0.05))
        location.setMockLocation(at(22.3817, 114.1887))
        deliver(app)
        Thread.sleep(1500)
        ShadowLooper.idleMainLooper()
        assertEquals(2, inbox(server, "D-ONEPASS").size())
    }
}
