package com.lorrevo.api

import com.google.gson.Gson
import com.lorrevo.dataStore.DataStoreInitializer
import java.security.SecureRandom

/**
 * A request whose parameters travel encrypted (also called InboxRequest and InboxUpdateRequest):
 * the parameters as JSON, AES-CBC encrypted with a fresh 16-character IV, and that IV AES-ECB
 * encrypted, both under the key AES256Util derives from the device id (the x-device-id header).
 */
class EncryptedRequest {

    private val params = LinkedHashMap<String, Any>()
    private val iv: String = CharArray(16) { IV_CHARS[RANDOM.nextInt(IV_CHARS.length)] }.concatToString()

    fun addParam(key: String, value: Any) {
        params[key] = value
    }

    val encryptedIV: String
        get() = AES256Util.encrypt(serverKey(), iv)

    val encryptedRequestBody: String
        get() = AES256Util.encrypt(serverKey(), Gson().toJson(params), iv)

    private fun serverKey(): String = DataStoreInitializer.headers["x-device-id"] ?: ""

    companion object {
        private const val IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val RANDOM = SecureRandom()
    }
}
