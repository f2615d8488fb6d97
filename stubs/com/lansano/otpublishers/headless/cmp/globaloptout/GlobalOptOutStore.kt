// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): the store
// of global opt-out requests and their outcomes: requests as JSON in the SDK's preferences, the
// profile id and opt-out data the back end answered, and the purposes opted out.
package com.lansano.otpublishers.headless.cmp.globaloptout

import android.content.Context

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Response

object GlobalOptOutStore {
    private const val FILE = "com.lansano.otpublishers.headless.preference.OT_CMP_GLOBAL_OPT_OUT"
    private val gson = Gson()
    private val optedOut = mutableMapOf<String, List<String>>()

    var DefaultDeferredConsentPayload: String? = null
    var ConsentEnabled: Boolean = false
    var canTriggerConsent: Boolean = false

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, 0)

    fun saveRequest(context: Context, request: DsarRequest) {
        prefs(context).edit().putString("request_" + request.id, gson.toJson(request)).commit()
    }

    fun getRequest(context: Context, id: String): DsarRequest? =
        prefs(context).getString("request_" + id, null)?.let { gson.fromJson(it, DsarRequest::class.java) }

    fun removeRequest(context: Context, id: String) {
        prefs(context).edit().remove("request_" + id).commit()
    }

    /** Every purpose is still opted out in the consent the user last saved (0 = no consent). */
    fun isStillOptedOut(purposes: List<String>, context: Context): Boolean {
        val consent = prefs(context).getString("purpose_consent", null)?.let { JSONObject(it) } ?: return true
        return purposes.all { consent.optInt(it, 0) == 0 }
    }

    fun getStoredConsentId(context: Context): String? = prefs(context).getString("consent_id", null)

    fun storeConsentId(context: Context, id: String) {
        prefs(context).edit().putString("consent_id", id).commit()
    }

    private fun body(response: Response<String>?): JSONObject? = try {
        val text = response?.errorBody()?.string() ?: response?.body()
        if (text.isNullOrEmpty()) null else JSONObject(text)
    } catch (e: Exception) {
        null
    }

    fun extractMessage(response: Response<String>?): String? =
        body(response)?.optString("message")?.ifEmpty { null }

    fun extractProfileId(response: Response<String>?): String? =
        body(response)?.optString("profileId")?.ifEmpty { null }

    fun extractGlobalOptOutData(response: Response<String>?): String? =
        body(response)?.optJSONObject("globalOptOut")?.toString()

    fun storeProfileId(context: Context, profileId: String?) {
        if (profileId != null) prefs(context).edit().putString("profile_id", profileId).commit()
    }

    fun getProfileId(context: Context): String? = prefs(context).getString("profile_id", null)

    fun storeGlobalOptOutData(context: Context, data: String?) {
        if (data != null) prefs(context).edit().putString("global_opt_out", data).commit()
    }

    fun recordOptOut(id: String, purposes: List<String>) {
        optedOut[id] = purposes
    }

    fun clearRequest(id: String) {
        optedOut.remove(id)
    }
}
