// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): the
// consent-management preference file of one profile when several profiles are kept.
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class CmpMultiProfilePreferences(context: Context, defaultPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preference.OT_CMP_PROFILE_" + (profileId ?: ""), 0)
