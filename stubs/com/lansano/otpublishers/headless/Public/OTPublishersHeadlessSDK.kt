// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): the SDK's
// public entry; saving a consent keeps it in the default user's preferences and records the id of
// the (here immediate) consent logging.
package com.lansano.otpublishers.headless.Public

import android.content.Context

import com.lansano.otpublishers.headless.cmp.globaloptout.GlobalOptOutStore

import java.util.UUID

class OTPublishersHeadlessSDK(private val context: Context) {
    fun saveConsent(payload: String) {
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            .edit().putString("OT_CMP_SAVED_CONSENT", payload).apply()
        GlobalOptOutStore.storeConsentId(context, UUID.randomUUID().toString())
    }
}
