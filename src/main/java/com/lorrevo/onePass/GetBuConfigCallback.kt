/*
 * Handles the config response for one region by reading that region's ONE_PASS map. It stores the
 * landing-page action on an IO coroutine. When geofencing is enabled, it passes each campaign's
 * bundle to the receiver, first for a notification and then, if tracking is on, for an inbox
 * update. Failures are only logged.
 */
package com.lorrevo.onePass

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import api.BuConfigResponse as ConfigResponse
import unnamed.DataStoreManager

/**
 * Retrofit callback for the config request. When the region's ONE_PASS settings allow it, it sends
 * one notification per display campaign, each built in its own copy of the bundle.
 */
class GetBuConfigCallback(
    private val region: String,
    private val receiver: GeofenceBroadcastReceiver,
    private val bundle: Bundle,
    private val context: Context
) : Callback<ConfigResponse> {

    override fun onFailure(call: Call<ConfigResponse>, t: Throwable) {
        Log.i("GeofenceBroadcastReceiver", "getBuConfig failure" + call + t)
    }

    override fun onResponse(
        call: Call<ConfigResponse>,
        response: Response<ConfigResponse>
    ) {

        Log.d("GeofenceBroadcastReceiver", "getBuConfig onResponse: " + response.body())
        // A missing body, region, ONE_PASS map or key throws through !!, and a non-Boolean value
        // throws a ClassCastException; the catch handles both cases.
        var goNext = false
        try {
            goNext =
                response.body()!!.data[region]!!["ONE_PASS"]!!["ENABLE_GEOFENCING_ONE_PASS"]!! as Boolean

            val onePassLandingPageAction =
                response.body()!!.data[region]!!["ONE_PASS"]!!["ONE_PASS_LANDING_PAGE"]!! as String

            // The write runs in a fresh scope that is not tied to any lifecycle, and onResponse
            // returns without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                DataStoreManager.getInstance(context.applicationContext)
                    .putString("ONE_PASS_LANDING_PAGE_ACTION", onePassLandingPageAction)
            }
        } catch (ex: Exception) {
            // This also runs when the flag is true but ONE_PASS_LANDING_PAGE is missing or not a
            // String, so no notifications are sent in that case.
            goNext = false
        }

        if (goNext) {

            // Each item gets its own copy of the bundle. campaignId and imageUrl are only written
            // when present, so an item without them keeps the values passed in.
            for (i in receiver.displayCampaignList.indices) {

                val item = receiver.displayCampaignList[i]
                // Each copy is built from this.bundle, which the loop never changes, so keys set
                // for one campaign never carry over into the next.
                val bundle = Bundle(this.bundle)

                if (item.campaignId != null && item.campaignId!!.isNotEmpty()) {
                    bundle.putString("campaignId", item.campaignId ?: "")
                }

                // For example, campaignId "c1" at 1000 ms gives "c1_1000", and a null id gives
                // "_1000".
                bundle.putString("uniqueId", (item.campaignId ?: "") + "_" + System.currentTimeMillis())

                if (item.pushDetail != null && item.pushDetail!!.imageUrl.isNotEmpty()) {
                    bundle.putString("imageUrl", item.pushDetail!!.imageUrl)
                }

                bundle.putString("action", item.action ?: "")

                bundle.putString("actionType", item.actionType ?: "")

                bundle.putString(
                    "message",
                    if (item.pushDetail != null && item.pushDetail!!.messageX != null) item.pushDetail!!.messageX else ""
                )

                Log.v("GeofenceBroadcastReceiver", "getBuConfig send push i: $i bundle: $bundle")

                receiver.downloadImageAndSendNotification(bundle, context)

                // The tracking flag is read again for every item. A missing or non-Boolean value
                // is swallowed and leaves it false.
                var goNextPostInbox = false
                try {
                    goNextPostInbox =
                        response.body()!!.data[region]!!["ONE_PASS"]!!["ENABLE_GEOFENCING_ONE_PASS_TRACKING"]!! as Boolean
                } catch (ex: Exception) {

                }
                if (goNextPostInbox) {
                    // This receives the same copy that was just used for the notification, so it
                    // carries this item's campaignId and uniqueId.
                    receiver.postInboxUpdate(bundle, context)
                } else {
                    Log.i("GeofenceBroadcastReceiver", "stopSelf 11")
                }
            }

        } else {
            Log.i("GeofenceBroadcastReceiver", "stopSelf 22")
        }
    }
}
