package com.lorrevo.dataStore

import unnamed.DataStoreManager

/**
 * The request headers that JavaScript handed to PushNotificationModule.saveHeader, read from the
 * data store into memory so the API client and the request encryption can use them without
 * suspending. Filled again by every initialize call.
 */
object DataStoreInitializer {

    val HEADER_KEYS = listOf(
        "x-device-id", "x-identical-iv", "x-session-identical", "x-entity-iv", "x-session-entity",
        "x-session-card-number", "x-session-token", "accept-language", "x-app-version", "queue-target",
        "x-app-name", "user-agent", "env"
    )

    @Volatile
    var headers: Map<String, String> = emptyMap()
        private set

    suspend fun initialize(dataStoreManager: DataStoreManager) {
        val values = LinkedHashMap<String, String>()
        for (key in HEADER_KEYS) {
            val value = dataStoreManager.getString(key, "")
            if (!value.isNullOrEmpty()) {
                values[key] = value
            }
        }
        headers = values
    }

    /** Whether a device id has been read: the one header every back-end call needs. */
    fun hasValidValue(): Boolean = !headers["x-device-id"].isNullOrEmpty()
}
