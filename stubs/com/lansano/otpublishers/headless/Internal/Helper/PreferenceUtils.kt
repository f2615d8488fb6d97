// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): reads
// a flag from its preferences.
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences

object PreferenceUtils {
    fun getBoolean(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
        preferences.getBoolean(key, defaultValue)
}
