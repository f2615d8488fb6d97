/*
 * Checks that header data given to the PushNotification native module lands in one shared store.
 * The test calls saveHeader through the React instance, polls DataStoreInitializer.headers for up
 * to five seconds until the device id shows, and then reads values back through harmochromia's
 * KeyValueStore and through a newly built DataStoreManager.
 */
package unnamed

import com.facebook.react.bridge.JavaOnlyMap
import com.gartetra.harmochromia.utils.KeyValueStore
import com.lorrevo.MainApplication
import com.lorrevo.dataStore.DataStoreInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One store: what PushNotificationModule puts, harmochromia's KeyValueStore and a new store read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DataStoreManagerTest {

    @Test
    fun valuePutByOneModuleIsReadByAnotherAndByANewStore() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val header = JavaOnlyMap().apply {
            putString("x-device-id", "D-STORE")
            putString("x-app-name", "RNLorrevo")
            // The empty token is the case checked at the end: it must not be stored.
            putString("x-session-token", "")
        }
        val data = JavaOnlyMap().apply {
            putBoolean("isEnablePushTracking", true)
            putString("inboxType", "PUSH")
            putString("domain", "hk")
            putString("region", "HK")
            putMap("header", header)
        }
        app.a().reactInstanceManager.callNativeMethod("PushNotification", "saveHeader", data)

        // The test polls every 20 ms up to a 5000 ms deadline, and the assert right after fails
        // the test if the id never arrived.
        val deadline = System.currentTimeMillis() + 5000
        while (DataStoreInitializer.headers["x-device-id"] != "D-STORE" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("D-STORE", DataStoreInitializer.headers["x-device-id"])

        assertEquals("hk", KeyValueStore.getInstance(app).getString("domain", ""))
        // A new instance, so the values read come from the store itself rather than from the
        // manager the module used.
        val fresh = DataStoreManager(app)
        runBlocking {
            assertEquals("RNLorrevo", fresh.getString("x-app-name", ""))
            assertTrue(fresh.getBoolean("isEnablePushTracking", false))
            // The default passed is true, yet false is expected, so a stored false for isLogin
            // must exist although the map sent has no isLogin.
            assertEquals(false, fresh.getBoolean("isLogin", true))
            // an empty header value is not stored
            assertEquals("none", fresh.getString("x-session-token", "none"))
        }
    }
}
