/*
 * Turns geofence transitions from Google Play location services into local notifications. An enter
 * event is matched against regions stored as JSON in the data store. A plain region shows its own
 * message at once. Campaign regions pass a date window and a frequency check, then wait for a
 * remote config that must enable push before each campaign is sent and optionally reported to the
 * inbox API. checkNeedToPush must run first, because the matching helpers fill the title,
 * description and campaign-list fields that onReceive and getBuConfig read afterwards.
 */
package com.lorrevo.onePass

import api.BuConfigResponse
import api.ApiClient as MtelApiClient
import com.lorrevo.api.EncryptedRequest as InboxRequest

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dieam.reactnativepushnotification.modules.RNPushNotificationHelper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrevo.dataStore.DataStoreInitializer
import com.lorrevo.onePass.beans.OnePassMainRegionBean
import com.lorrevo.onePass.beans.OnePassRegionBean
import com.lorrevo.onePass.beans.OnePassRegionBean.CampaignBean
import com.lorrevo.onePass.beans.RegionBean

import io.sentry.android.core.SentryLogcatAdapter

import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.DataStoreManager

/**
 * Each instance keeps per-event state in its fields, so values written while matching one event
 * are read back when building that event's notification.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    /**
     * Set inside the transition loops; after the loop it holds the last geofence in the triggering
     * list, and only that one is matched on enter.
     */
    private lateinit var currGeofence: Geofence
    /**
     * Kept in a field so the region comparison can include the current transition in its log
     * output.
     */
    private var transitionType = 0

    /**
     * Filled by configNotificationMessage or configNotificationGeofencingMessage with the matched
     * region's name and sent as the notification title.
     */
    private var displayTitleText = ""
    /**
     * Only the plain-region path sets this. configNotificationMessage requires it to be non-empty
     * before a push is allowed.
     */
    private var displayDescText = ""
    /**
     * Campaigns that passed the date and frequency checks, appended in match order; a non-empty
     * list sends onReceive down the config-gated campaign path instead of the plain message path.
     */
    val displayCampaignList = ArrayList<CampaignBean>()

    /**
     * Only enter transitions can lead to a notification; exit and dwell are logged and dropped.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Initialize geofencing event
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        // A failed event carries no usable geofence data, so its status text is sent to Sentry and
        // handling stops.
        if (geofencingEvent.hasError()) {
            val errorMessage =
                com.google.android.gms.location.GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
            SentryLogcatAdapter.e(TAG, errorMessage)
            return
        }
        // Extract the transition type from the intent
        val action  = intent.getStringExtra("ACTION");
        transitionType = geofencingEvent.geofenceTransition
        Log.d(TAG, "onReceive: " + transitionType)

        val triggeringGeofences = geofencingEvent.triggeringGeofences
        // Determine the type of transition
        when (transitionType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                // Assumes the event lists at least one geofence; the last one assigned wins.
                for (data in triggeringGeofences!!) {
                    currGeofence = data
                    Log.d(TAG, "onReceive enter: " + currGeofence.requestId)
                }
                Log.d(TAG, "onReceive: Enter")

                val triggeredLocation = geofencingEvent.triggeringLocation
                if (triggeredLocation != null)
                    Log.d(TAG, "onReceive: Enter : lat:"+triggeredLocation.latitude+", long:"+triggeredLocation.longitude)

                // Matching reads the data store through suspend calls, so it runs on an IO
                // coroutine rather than on the receiver's thread; goAsync keeps the broadcast
                // alive until that coroutine ends.
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    // This call fills displayTitleText, displayDescText and displayCampaignList,
                    // which the following lines read.
                    val needToPush = checkNeedToPush(context,currGeofence)
                    if(needToPush){
                        Log.v(TAG, "doWork needToPush")
                        // Send the notification
                        val doWorkBundle = Bundle()
                        doWorkBundle.putString("title", displayTitleText)

                        Log.v(TAG, "doWork displayCampaignList: $displayCampaignList")
                        // Campaign notifications need the remote config first, so they are handed
                        // to getBuConfig with only the title set. Plain regions are sent directly
                        // with the stored description and the fixed ONECARDLANDING action type.
                        if (displayCampaignList.isNotEmpty()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                getBuConfig(doWorkBundle, context)
                            }
                        } else {
                            doWorkBundle.putString("message", displayDescText)
                            doWorkBundle.putString("action", action);
                            doWorkBundle.putString("actionType", "ONECARDLANDING")
                            sendNotification(doWorkBundle,context)
                        }
                        TimeUnit.SECONDS.sleep(10)
                    }
               }.invokeOnCompletion { pendingResult?.finish() }

            }

            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                for (data in triggeringGeofences!!) {
                    currGeofence = data
                    Log.d(TAG, "onReceive exit: " + currGeofence.requestId)
                }
                Log.d(TAG, "onReceive: EXIT")

                val triggeredLocation = geofencingEvent.triggeringLocation
                if (triggeredLocation != null)
                    Log.d(TAG, "onReceive: EXIT : lat:"+triggeredLocation.latitude+", long:"+triggeredLocation.longitude)
            }
            Geofence.GEOFENCE_TRANSITION_DWELL -> Log.d(TAG, "onReceive: DWELL")
        }
    }

    private fun checkIsWithinLocation(
        targetLocation: Location,
        currentLocation: Location,
        radius: Int
    ): Boolean {
        Log.v(TAG, "checkIsWithinLocation >>>>>>>")
        val distanceInMeters = targetLocation.distanceTo(currentLocation)
        Log.v(TAG, "checkIsWithinLocation distanceInMeters < radius: ${distanceInMeters < radius}")
        return distanceInMeters < radius
    }

    /**
     * Compares coordinates for exact equality rather than measuring distance. For example, a
     * stored region at 22.3, 114.1 matches a geofence at 22.3, 114.1, but not one at 22.30001,
     * 114.1. The radius plays no part here.
     */
    private fun checkIsWithinLocation(
        targetRegion: RegionBean, currentRegion: Geofence
    ): Boolean {
        Log.v(TAG, "checkIsWithinLocation >>>>>>>")
        Log.v(TAG, "checkIsWithinLocation region: ${Gson().toJson(targetRegion)}")
        Log.v(TAG, "checkIsWithinLocation region: ${Gson().toJson(targetRegion)}")
        val targetLocation = Location("Location")
        targetLocation.latitude = targetRegion.latitude
        targetLocation.longitude = targetRegion.longitude

        Log.v(
            TAG,
            "checkIsWithinLocation targetRegion: ${targetRegion.latitude},  ${targetRegion.longitude}"
        )
        Log.v(
            TAG,
            "checkIsWithinLocation currentRegion: ${currentRegion.latitude},  ${currentRegion.longitude}"
        )

        val result = targetRegion.latitude == currentRegion.latitude &&
                targetRegion.longitude == currentRegion.longitude
        Log.v(TAG, "checkIsWithinLocation result: ${Gson().toJson(result)}")

        Log.v(
            TAG,
            "checkIsWithinLocation result in location: $transitionType, latitude:${(targetRegion.latitude == currentRegion.latitude)}, longitude :${targetRegion.longitude == currentRegion.longitude}, transitionTypes:  ${currentRegion.transitionTypes},  ${currentRegion.transitionTypes != Geofence.GEOFENCE_TRANSITION_EXIT}"
        )

        return result
    }

    /**
     * Walks the stored regions in list order and returns at the first region that yields a
     * notification. A region that matches but yields nothing lets the loop go on to the next one.
     * Returns false when no region qualifies.
     */
    private suspend fun checkWithinAnyLocationFromList(
        context: Context,
        onePassRegions: ArrayList<OnePassMainRegionBean>,
        targetCurrentRegion: Geofence,
    ): Boolean {
        Log.v(TAG, "checkWithinAnyLocationFromList >>>>>>>")
        for ((index, onePassRegion) in onePassRegions.withIndex()) {
            Log.v(
                TAG,
                "checkWithinAnyLocationFromList index: $index onePassRegion: ${Gson().toJson(onePassRegion)}"
            )

            when (onePassRegion.category) {

                // Campaign regions: only sub-regions are compared with the geofence. Every
                // campaign of a matching sub-region whose window contains the current time goes
                // through the frequency check.
                OnePassMainRegionBean.Category.ADOBE_GEOFENCING -> {
                    //check login
                    val isLogin =
                        DataStoreManager.getInstance(context).getBoolean("isLogin", false)
                    // A guest user ends the whole search here, so later regions in the list,
                    // including plain ones, are not checked.
                    if (!isLogin) {
                        Log.i(TAG, "checkWithinAnyLocationFromList guest return")
                        return false
                    }

                    // Taken once so every campaign in this region is judged against the same
                    // instant.
                    val time = System.currentTimeMillis()

                    //check location
                    onePassRegion.subRegions?.forEach { targetRegion ->
                        // Check if the location is inside or outside one of the predefined one pass region
                        if (checkIsWithinLocation(targetRegion!!, targetCurrentRegion)) {
                            Log.i(TAG, "checkIsWithinLocation start loop")
                            if (targetRegion.geofencingCampaignVOList != null) {
                                for (data in targetRegion.geofencingCampaignVOList) {
                                    Log.i(TAG, "checkIsWithinLocation start loop time: $time, ${data}.validStartDate, ${data}.validEndDate")
                                    // Check the time
                                    if (time >= data.validStartDate && time <= data.validEndDate) {
                                        //check frequency
                                        Log.i(TAG, "checkIsWithinLocation start configNotificationGeofencingMessage")
                                        configNotificationGeofencingMessage(targetRegion,data,context);
                                    }
                                }
                            }
                        }
                    }
                    // The list can also hold campaigns added from earlier regions in this loop,
                    // since it is never cleared.
                    if (displayCampaignList.isNotEmpty())
                        return true;

                }

                // Plain regions: the main region's own coordinates are tried first, then the first
                // matching sub-region.
                OnePassMainRegionBean.Category.ONE_PASS -> {
                    // Check if the location is inside or outside one of the predefined one pass region
                    if (checkIsWithinLocation(onePassRegion, targetCurrentRegion)) {
                        val result = configNotificationMessage(onePassRegion,context)
                        // Returns even when false (no description found), so later regions are not
                        // tried once a plain region matches.
                        return result
                    } else if (onePassRegion.subRegions?.isNotEmpty() == true) {
                        onePassRegion.subRegions?.firstOrNull {
                            // Check if the location is inside or outside one of the predefined one pass region
                            checkIsWithinLocation(it!!, targetCurrentRegion)
                        }?.also {
                            val result = configNotificationMessage(it,context)
                            // The non-local return leaves checkWithinAnyLocationFromList, since
                            // the also lambda is inlined.
                            return result
                        }
                    }
                }

            }
        }
        return false
    }

    /**
     * Loads the region list saved under ONE_PASS_REGIONS and delegates matching. Any exception
     * from reading, parsing or matching lands in the catch and yields false, so a bad stored value
     * means no notification rather than a crash.
     */
    suspend fun checkNeedToPush(
        context: Context,
        currGeofence: Geofence,
    ): Boolean {
        Log.v(TAG, "checkNeedToPush >>>>>>>")
        try {
            val gson = Gson()
            val onePassRegions: ArrayList<OnePassMainRegionBean> = gson.fromJson(
                DataStoreManager.getInstance(context)
                    .getString("ONE_PASS_REGIONS", ""),
                object : TypeToken<ArrayList<OnePassMainRegionBean>>() {}.type
            )
            // An empty stored list returns false before any matching.
            if (onePassRegions.isEmpty())
                return false

            val previousRegion = DataStoreManager.getInstance(context)
                .getObject(ONE_CARD_PREVIOUS_LOCATION, RegionBean::class.java)

            Log.v(
                TAG,
                "checkNeedToPush previousRegion: ${
                    Gson().toJson(previousRegion)
                }"
            )

            // Side effects of this call, namely the display fields and the stored previous region,
            // are what the caller uses to build the notification.
            return checkWithinAnyLocationFromList(context,onePassRegions, currGeofence)
        } catch (e: Exception) {
            Log.v(TAG, "checkNeedToPush onePassRegions has error : $e")
            return false;
        }
    }

    /**
     * Prepares a plain-region notification. It records the region as the previous location, takes
     * its name as the title and the last non-empty message as the description. It returns whether
     * a description was found.
     */
    private suspend fun configNotificationMessage(onePassRegion: OnePassRegionBean, context: Context): Boolean {
        Log.v(TAG, "configNotificationMessage >>>>>>>")
        Log.v(TAG, "configNotificationMessage onePassRegion: ${Gson().toJson(onePassRegion)}")
        val currentRegion = RegionBean(
            onePassRegion.latitude, onePassRegion.longitude, onePassRegion.radius
        )

        Log.v(TAG, "configNotificationMessage currentRegion: ${Gson().toJson(currentRegion)}")

        // Stores only latitude, longitude and radius, not the full region bean.
        DataStoreManager.getInstance(context)
            .putObject(ONE_CARD_PREVIOUS_LOCATION, currentRegion)

        displayTitleText = onePassRegion.name
        Log.v(TAG, "configNotificationMessage displayTitleText: $displayTitleText")
        // Later entries overwrite earlier ones. For example, messages "A", "" and "B" leave "B" as
        // the description; an empty or null entry never replaces a found one.
        onePassRegion.messageX?.forEach {
            it.messageX?.takeIf { !TextUtils.isEmpty(it) }?.let {
                displayDescText = it
            }
        }
        Log.v(TAG, "configNotificationMessage displayDescText: $displayDescText")
        return !TextUtils.isEmpty(displayDescText)
    }

    /**
     * Applies a campaign's frequency rule against the stored send history. When allowed, it
     * records the send, adds the campaign to displayCampaignList and saves the region as the
     * previous location.
     */
    private suspend fun configNotificationGeofencingMessage(
        onePassRegion: OnePassRegionBean,
        comparedCampaign: CampaignBean,
        context: Context
    ): Boolean {
        Log.v(TAG, "configNotificationGeofencingMessage >>>>>>>")
        Log.v(TAG, "configNotificationGeofencingMessage >>>>>>> displayCampaignList ${Gson().toJson(displayCampaignList)}")
        Log.v(TAG, "configNotificationGeofencingMessage >>>>>>> comparedCampaign ${Gson().toJson(comparedCampaign)}")

        // Send history shared across events; copied into a mutable list so a new record can be
        // appended and written back.
        val campaignFromDS = DataStoreManager.getInstance(context)
            .getObjectList(GEOFENCING_PUSH_STORAGE, CampaignBean::class.java).toCollection(ArrayList<CampaignBean>());
        Log.v(TAG, "configNotificationGeofencingMessage >>>>>>> GEOFENCING_PUSH_STORAGE ${Gson().toJson(campaignFromDS)}")

        // one-time-only passes only if no stored record has this campaignId. Daily passes if there
        // is no record, or if 86,400,000 ms (24 hours) have passed since the sentTime of the
        // latest stored record with that id. Any other value, including everytime, always passes.
        val shouldPush = when (comparedCampaign.frequency) {
            "one-time-only" -> {
                campaignFromDS.none { it.campaignId == comparedCampaign.campaignId }
            }

            "daily" -> {

                val todayData =
                    campaignFromDS.lastOrNull { it.campaignId == comparedCampaign.campaignId }
                val timeMillis = System.currentTimeMillis();
                todayData?.run {
                    // For example, sentTime 1,000,000 and now 87,400,000 gives exactly 86,400,000,
                    // which is enough to send again.
                    timeMillis - sentTime.toLong() >= 86400000
                } ?: true

            }

            else -> true
        }

        if (!shouldPush)
            return false;


        // Copy of the campaign stamped with the current time as sentTime; the daily rule reads
        // this stamp on later events.
        val comparedWithTime = CampaignBean(
            comparedCampaign.campaignId,
            comparedCampaign.schema,
            comparedCampaign.action,
            comparedCampaign.actionType,
            comparedCampaign.pushDetail,
            comparedCampaign.validStartDate,
            comparedCampaign.validEndDate,
            comparedCampaign.frequency,
            System.currentTimeMillis()
        )

        // Campaigns sent "everytime" are not remembered
        if (comparedWithTime.frequency != "everytime") {
            // Appended and written back before the notification is actually sent, so the limit
            // counts even if the send never happens.
            campaignFromDS.add(comparedWithTime)
            DataStoreManager.getInstance(context)
                .putObjectList(GEOFENCING_PUSH_STORAGE, campaignFromDS)

        }
        Log.v(TAG, "configNotificationGeofencingMessage >>>>>>> GEOFENCING_PUSH_STORAGE 2 data")

        // Each passing campaign overwrites the title, so the last one processed names the
        // notification.
        displayTitleText = onePassRegion.name
        displayCampaignList.add(comparedWithTime)
        val currentRegion = RegionBean(
            onePassRegion.latitude, onePassRegion.longitude, onePassRegion.radius
        )

        DataStoreManager.getInstance(context)
            .putObject(ONE_CARD_PREVIOUS_LOCATION, currentRegion)

        return true
    }

    /**
     * Fetches the business-unit config and, only if it enables geofencing push for the stored
     * region, sends one notification per collected campaign. Nothing is sent for a guest user or
     * when the domain is empty. The Retrofit call is enqueued, so sending happens later in its
     * callback, not before this function returns.
     */
    internal suspend fun getBuConfig(fetchbundle: Bundle, context: Context) {
        Log.i(TAG, "getBuConfig")
        try {
            val isLogin =
                DataStoreManager.getInstance(context.applicationContext).getBoolean("isLogin", false)
            if (!isLogin) {
                Log.i(TAG, "stopSelf 00")
                return
            }
            val domain =
                DataStoreManager.getInstance(context.applicationContext).getString("domain", "");
            // Makes sure the shared initializer has its values before the API client is built.
            if (!DataStoreInitializer.hasValidValue()) {
                DataStoreInitializer.initialize(
                    DataStoreManager.getInstance(
                        context.applicationContext
                    )
                );
            }
            if (domain?.isEmpty() != true) {
                val region =
                    DataStoreManager.getInstance(context.applicationContext).getString("region", "");
                MtelApiClient.mtelApiService(domain ?: "").getBuConfig()
                    .enqueue(object : Callback<BuConfigResponse?> {
                        override fun onFailure(call: Call<BuConfigResponse?>, t: Throwable) {
                            Log.i(TAG, "getBuConfig failure" + call + t)
                        }

                        override fun onResponse(
                            call: Call<BuConfigResponse?>,
                            response: Response<BuConfigResponse?>,
                        ) {
                            Log.d(TAG, "getBuConfig onResponse: " + response.body())
                            var isEnablePush = false
                            try {
                                // Reads data[region]["ONE_PASS"]; a missing key, null body or
                                // non-Boolean flag throws into the empty catch and leaves push
                                // disabled.
                                val data = response.body()!!.data[region]
                                val buConfig = data!!["ONE_PASS"]
                                isEnablePush = buConfig!!["ENABLE_GEOFENCING_ONE_PASS"] as Boolean;
                                val landingPage = buConfig["ONE_PASS_LANDING_PAGE"] as String
                                // The landing-page action is saved in the background so the
                                // callback does not wait on the data store.
                                CoroutineScope(Dispatchers.IO).launch {
                                    DataStoreManager.getInstance(context.applicationContext)
                                        .putString(
                                            "ONE_PASS_LANDING_PAGE_ACTION",
                                            landingPage
                                        )
                                }
                            } catch (ignored: Exception) {
                            }

                            if (isEnablePush) {
                                // Each campaign gets its own copy of the bundle passed in from
                                // onReceive, filled with its fields and handed to the sender.
                                for (i in 0 until displayCampaignList.size) {
                                    val data = displayCampaignList[i]
                                    val fetchbundle = Bundle(fetchbundle)
                                    val campaignId = data.campaignId
                                    if (!campaignId.isNullOrEmpty()) {
                                        fetchbundle.putString(
                                            "campaignId",
                                            campaignId
                                        )
                                    }
                                    // Combines the campaign id with the current time, for example
                                    // "C12_123456"; an empty id gives "_123456".
                                    fetchbundle.putString(
                                        "uniqueId",
                                        "${campaignId.orEmpty()}_${System.currentTimeMillis()}"
                                    )
                                    data.pushDetail?.run {
                                        val imageUrl = data.pushDetail!!.imageUrl
                                        if (!imageUrl.isNullOrEmpty()) {
                                            fetchbundle.putString(
                                                "imageUrl",
                                                imageUrl
                                            )
                                        }
                                    }
                                    fetchbundle.putString("action", data.action ?: "")
                                    fetchbundle.putString(
                                        "actionType",
                                        data.actionType ?: ""
                                    );
                                    // The campaign's push detail supplies the message; without one
                                    // the message is an empty string.
                                    fetchbundle.putString("message", data.pushDetail?.messageX ?: "")
                                    Log.v(
                                        TAG,
                                        "getBuConfig send push i: $i bundle: $fetchbundle"
                                    )
                                    downloadImageAndSendNotification(fetchbundle,context)

                                    // The tracking flag is read from the same response as the push
                                    // flag; if it is missing or not a Boolean, tracking stays off.
                                    var isEnableTracking = false
                                    try {
                                        val data = response.body()!!.data[region]
                                        val t_tap_data = data!!["ONE_PASS"]
                                        isEnableTracking =
                                            t_tap_data!!["ENABLE_GEOFENCING_ONE_PASS_TRACKING"] as Boolean
                                    } catch (ignored: Exception) {
                                    }
                                    if (isEnableTracking) {
                                        // Reports an impression only when tracking is enabled,
                                        // using the same bundle that was just sent.
                                        postInboxUpdate(fetchbundle,context)
                                    } else {
                                        Log.i(TAG, "stopSelf 11")
                                    }

                                }
                            } else {
                                Log.i(TAG, "stopSelf 22")
                            }
                        }
                    })
            } else {
                Log.i(TAG, "stopSelf 00 domain empty")
            }
        } catch (e: Exception) {
            Log.i(TAG, "getBuConfig fail: $e")
            // Errors raised before the request is enqueued are logged and rethrown wrapped in a
            // RuntimeException.
            throw RuntimeException(e)
        }
    }

    // Method to download image and send notification
    internal fun downloadImageAndSendNotification(bundle: Bundle, context: Context) {
        val imageUrl: String? = bundle.getString("imageUrl")
        // Only a non-empty string that parses both as a URL and as a URI takes the download path.
        if (imageUrl != null && imageUrl.isNotEmpty() && isValidURL(imageUrl)) {

            // The downloaded bitmap itself is not passed on; the notification gets the image
            // through the largeIconUrl that fetchBundle copies from imageUrl. From this branch,
            // sending happens only once the bitmap is ready.
            com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Downloading image Completed
                        Log.i(TAG, "downloadImageAndSendNotification sendNotification with largeImage")
                        sendNotification(bundle, context)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            // No usable image URL, send notification without large image
            Log.i(TAG, "downloadImageAndSendNotification sendNotification without largeImage")
            sendNotification(bundle, context)
        }
    }

    // Method to send the notification
    private fun sendNotification(bundle: Bundle, context: Context) {
        // The notification helper needs an Application, so the context's applicationContext must
        // be one.
        val application = context.applicationContext as Application
        RNPushNotificationHelper(application).sendToNotificationCentre(fetchBundle(bundle,context))

    }

    /**
     * Both steps must succeed. For example, "img.png" has no scheme and fails the URL constructor.
     */
    private fun isValidURL(url: String): Boolean {
        var url1: URL
        return try {
            url1 = URL(url)
            url1.toURI()
            true
        } catch (e: Exception) {
            false
        }
    }

    // Report the notification impression to the inbox API using coroutine
    internal fun postInboxUpdate(fetchbundle: Bundle, context: Context) {
        // Runs on its own IO coroutine so the caller inside the Retrofit callback does not wait on
        // data-store reads.
        CoroutineScope(Dispatchers.IO).launch {
            Log.i(TAG, "postInboxUpdate")
            val inboxRequest = InboxRequest()
            try {
                val inboxType = DataStoreManager.getInstance(context).getString("inboxType", "") ?: "";
                val domain =
                    DataStoreManager.getInstance(context.applicationContext).getString("domain", "");

                if (!DataStoreInitializer.hasValidValue()) {
                    DataStoreInitializer.initialize(
                        DataStoreManager.getInstance(
                            context.applicationContext
                        )
                    );
                }
                inboxRequest.addParam("inboxType", inboxType)
                // Sent as an empty list; the impression is identified by campaignId and uniqueId
                // instead.
                inboxRequest.addParam("msgIds", ArrayList<String>())
                inboxRequest.addParam("status", "IMPRESSION")

                fetchbundle.getString("campaignId")
                    ?.let { inboxRequest.addParam("campaignId", it) }
                fetchbundle.getString("uniqueId")?.let { inboxRequest.addParam("uniqueId", it) }
                // Checked after the request is built; with no domain there is no API client to
                // call, so the report is dropped.
                if (domain.isNullOrEmpty()) {
                    Log.d(TAG, "postInboxUpdate: stopSelf  domain is Empty")
                    return@launch
                }
                // Sends the request's encryptedIV and encryptedRequestBody values; both callbacks
                // only log, so failures are not retried.
                MtelApiClient.mtelApiService(domain)
                    .postInboxUpdate(
                        inboxRequest.encryptedIV,
                        inboxRequest.encryptedRequestBody
                    ).enqueue(object : Callback<Any?> {
                        override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                            Log.i(TAG, "stopSelf 555")
                        }

                        override fun onFailure(call: Call<Any?>, t: Throwable) {
                            Log.i(TAG, "stopSelf 666")
                        }
                    })
            } catch (e: Exception) {
                Log.i(TAG, "stopSelf 777");
                Log.i(TAG, "postInboxUpdate fail: $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Converts the internal bundle into the layout the push-notification helper reads. Routing
     * fields (action, actionType, campaignId, uniqueId) go into a nested data bundle. action is
     * always present, defaulting to an empty string; the other three appear only when set.
     */
    private fun fetchBundle(bundle: Bundle,context: Context): Bundle {
        val fetchbundle = Bundle()
        // The app's icon resource id, passed as a string.
        fetchbundle.putString("smallIcon", context.applicationInfo.icon.toString() + "")
        val random: SecureRandom = SecureRandom()
        // A random int used as the notification id, so separate sends do not normally replace each
        // other; it can be negative.
        fetchbundle.putString("id", random.nextInt().toString() + "")
        fetchbundle.putString("title", bundle.getString("title") ?: "")
        if (bundle.keySet().contains("imageUrl")) {
            val imageURL =
                bundle.getString("imageUrl")
            if (imageURL != null) {
                fetchbundle.putString("largeIconUrl", imageURL)
            }
        }
        fetchbundle.putString("message", bundle.getString("message") ?: "")
        // Fixed channel id string used for every notification from this receiver.
        fetchbundle.putString("channelId", "123987123")
        val data = Bundle()
        data.putString("action", bundle.getString("action") ?: "")

        bundle.getString("actionType")?.let {
            data.putString("actionType", it)
        }

        bundle.getString("campaignId")?.let {
            data.putString("campaignId", it)
        }

        bundle.getString("uniqueId")?.let {
            data.putString("uniqueId", it)
        }

        fetchbundle.putBundle("data", data)
        return fetchbundle
    }

    companion object {
        private const val TAG = "GeofenceBroadcastReceiver"
        private const val CHANNEL_ID = "RNLorrevo"
        /**
         * Data-store key holding the last matched region as latitude, longitude and radius.
         */
        private const val ONE_CARD_PREVIOUS_LOCATION = "ONE_CARD_PREVIOUS_LOCATION"
        /**
         * Data-store key for the sent-campaign history that the one-time-only and daily rules
         * check.
         */
        private const val GEOFENCING_PUSH_STORAGE = "GEOFENCING_PUSH_STORAGE"
        private const val GEOFENCING_ONE_TIME_ONLY_CAMPAIGNS = "GEOFENCING_ONE_TIME_ONLY_CAMPAIGNS"
    }
}
