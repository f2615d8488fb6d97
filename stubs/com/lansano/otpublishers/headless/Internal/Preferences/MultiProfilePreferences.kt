// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): the
// preference file of one profile when several profiles are kept.
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

open class MultiProfilePreferences(context: Context, defaultPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preference.OT_PROFILE_" + (profileId ?: ""), 0)
