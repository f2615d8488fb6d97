/*
 * Stores a device id, initialises the data store from it, builds an EncryptedRequest with two
 * params, then decrypts its IV and body under that same id to check the round trip.
 */
package com.lorrevo.api

import com.google.gson.JsonParser
import com.lorrevo.MainApplication
import com.lorrevo.dataStore.DataStoreInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DataStoreManager

/** A request encrypted for the back end decrypts back under the device's key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AES256UtilTest {

    @Test
    fun encryptedRequestDecryptsBack() {
        val store = DataStoreManager.getInstance(RuntimeEnvironment.getApplication())
        // runBlocking runs both suspend calls in order on the test thread, so the id is stored
        // before initialize is called.
        runBlocking {
            store.putString("x-device-id", "D-AES")
            DataStoreInitializer.initialize(store)
        }
        val request = EncryptedRequest()
        request.addParam("status", "IMPRESSION")
        request.addParam("msgIds", arrayListOf("M-1"))

        val iv = AES256Util.decrypt("D-AES", request.encryptedIV)
        assertEquals(16, iv.length)
        // The IV decrypted above is passed back in to decrypt the body, which parses as JSON
        // holding each added param under its name.
        val body = JsonParser.parseString(AES256Util.decrypt("D-AES", request.encryptedRequestBody, iv)).asJsonObject
        assertEquals("IMPRESSION", body["status"].asString)
        assertEquals("M-1", body.getAsJsonArray("msgIds")[0].asString)
    }
}
