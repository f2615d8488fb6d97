package com.gartetra.harmochromia.utils

import android.content.Context
import kotlinx.coroutines.runBlocking
import unnamed.DataStoreManager

/**
 * The app's persistent key-value store, one per process; the React Native module writes the
 * translations and app messages into it under "translations_new" and "appMessageData". It is the
 * React Native app's DataStoreManager, which this hands on to for callers that don't suspend.
 */
class KeyValueStore private constructor(private val context: Context) {

    private val store: DataStoreManager get() = DataStoreManager.getInstance(context)

    fun getString(key: String, defaultValue: String?): String? = runBlocking { store.getString(key, defaultValue) }

    fun putString(key: String, value: String?) {
        runBlocking { store.putString(key, value) }
    }

    companion object {
        const val STORE_NAME = DataStoreManager.STORE_NAME

        @Volatile
        private var instance: KeyValueStore? = null

        @JvmStatic
        fun getInstance(context: Context): KeyValueStore =
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                KeyValueStore(context.applicationContext).also { instance = it }
            }
    }
}
