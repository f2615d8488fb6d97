// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): its
// default user's preference file ("com.lansano.otpublishers.headless.preference" + the name).
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class DefaultPreferences(private val context: Context, private val name: String, private val mode: Int) {
    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + name, mode)
}
