package com.gartetra.harmochromia.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's persistent key-value store, one per process; the React Native module writes the
 * translations and app messages into it under "translations_new" and "appMessageData".
 */
class KeyValueStore private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        const val STORE_NAME = "DataStore"

        @Volatile
        private var instance: KeyValueStore? = null

        @JvmStatic
        fun getInstance(context: Context): KeyValueStore =
            instance ?: synchronized(this) {
                instance ?: KeyValueStore(context).also { instance = it }
            }
    }
}
