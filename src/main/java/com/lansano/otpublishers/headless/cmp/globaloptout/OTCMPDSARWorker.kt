/*
 * Runs one stored opt-out request as a WorkManager job and sends it to the CMP DSAR endpoint.
 * doWork loads the request by the id in its input data. If the request is marked as awaiting
 * consent logging, it first polls WorkManager until the earlier consent workers are finished, and
 * checks that linked categories are still opted out. submitDsar then posts the payload and counts
 * attempts in the stored request. It maps the HTTP result to success, failure or retry, and hands
 * the request to persistDsarOutcome. That method may save deferred consent and can point the
 * request at a new consent worker to wait on.
 */
package com.lansano.otpublishers.headless.cmp.globaloptout

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.lansano.otpublishers.headless.Internal.Helper.PreferenceUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpMultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.CmpSettings
import com.lansano.otpublishers.headless.cmp.api.ConsentApiClient
import com.lansano.otpublishers.headless.cmp.api.HttpStatusChecks

import java.util.UUID
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

class OTCMPDSARWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val TAG = "OTCMPDSARWorker"
    }

    /**
     * Returns failure when the id or the stored request is missing. It returns retry when the
     * consent workers are still unfinished after about a minute. Otherwise it returns whatever
     * submitDsar decides.
     */
    override fun doWork(): Result {
        OTLogger.debug(TAG, "DSAR worker doWork")

        val requestId = inputData.getString("ot_cmp_dsar_request_id")
        if (requestId.isNullOrEmpty()) {
            OTLogger.error(TAG, "DSAR request id missing")
            return Result.failure()
        }

        val request = GlobalOptOutStore.getRequest(applicationContext, requestId)
            ?: run {
                OTLogger.error(TAG, "DSAR request not found for $requestId")
                return Result.failure()
            }

        // Consent logging must complete before submitting DSAR; the worker only waits for it.
        if (request.awaitingConsentLogging) {
            val workManager = WorkManager.getInstance(applicationContext)

            val start = System.currentTimeMillis()
            val timeoutMs = 60000L
            val candidateWorkIds = mutableSetOf<String>()
            // Seeds the wait set with the previous worker id held on the request, skipping the
            // job's own id so it never waits on itself.
            val initialPreviousWorkerId = request.previousWorkerId
            if (initialPreviousWorkerId != null && initialPreviousWorkerId != request.workerId) {
                candidateWorkIds.add(initialPreviousWorkerId)
            }
            val hasPreviousWorker =
                !request.previousWorkerId.isNullOrEmpty() && request.previousWorkerId != request.workerId
            // Once this flag is true, an empty candidate set counts as done. If no previous worker
            // id is ever found, the loop cannot finish early and simply runs until the timeout.
            var previousWorkerTracked = hasPreviousWorker && candidateWorkIds.isNotEmpty()
            var finished = false
            // The timeout is 60000 ms and each pass sleeps 1000 ms, so there are at most about 60
            // passes before the worker returns retry.
            while (System.currentTimeMillis() - start < timeoutMs) {
                // Resolve the preferences of the active profile when multi-profile is enabled.
                val context = applicationContext
                val sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    0
                )
                val cmpEnabled = CmpSettings.isCmpEnabled
                var cmpProfilePreferences: SharedPreferences? = null
                var profilePreferences: SharedPreferences? = null
                var multiProfile = false
                // Picks which preferences to read the last worker id from. With CMP and
                // multi-profile enabled it uses the CMP profile store of the active profile. With
                // only multi-profile enabled it uses the plain profile store. Otherwise it uses
                // the default CMP user file.
                if (cmpEnabled && PreferenceUtils.getBoolean(
                        false,
                        DefaultPreferences(
                            context,
                            if (cmpEnabled) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                            0
                        ).getPreferences(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                    cmpProfilePreferences = CmpMultiProfilePreferences(context, sharedPreferences, activeProfileId)
                    multiProfile = true
                } else {
                    val defaultPreferences = DefaultPreferences(
                        context,
                        if (CmpSettings.isCmpEnabled) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                        0
                    ).getPreferences()
                    if (PreferenceUtils.getBoolean(false, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        profilePreferences = MultiProfilePreferences(context, sharedPreferences, activeProfileId)
                        multiProfile = true
                    }
                }
                val preferences = when {
                    CmpSettings.isCmpEnabled && multiProfile -> cmpProfilePreferences
                    multiProfile -> profilePreferences
                    else -> sharedPreferences
                }

                // Each pass also adds the last worker id stored in the preferences, because a
                // consent save made while waiting can leave a newer worker id there.
                val storedPreviousWorker = preferences!!.getString("OT_CMP_SDK_LAST_WORKER_ID", null)
                if (!storedPreviousWorker.isNullOrEmpty() &&
                    storedPreviousWorker != request.workerId &&
                    !candidateWorkIds.contains(storedPreviousWorker)
                ) {
                    candidateWorkIds.add(storedPreviousWorker)
                    previousWorkerTracked = true
                }

                // Drop candidate work ids whose work has finished.
                val iterator = candidateWorkIds.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    // An unparsable UUID, a lookup error or a wait longer than 2 seconds yields
                    // null, so that id stays in the set and is checked again on the next pass.
                    val workInfo = try {
                        workManager.getWorkInfoById(UUID.fromString(id)).get(2, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        null
                    }
                    if (workInfo != null && workInfo.state.isFinished) {
                        iterator.remove()
                    }
                }

                // All tracked consent workers have reached a finished state (succeeded, failed or
                // cancelled), so the DSAR can go ahead.
                if (candidateWorkIds.isEmpty() && (hasPreviousWorker || previousWorkerTracked)) {
                    finished = true
                    break
                }

                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and leaves the loop. finished is still false, so
                    // the worker returns retry.
                    Thread.currentThread().interrupt()
                    break
                }
            }

            // Returning retry lets WorkManager run this worker again later, and the wait starts
            // over from the stored request.
            if (!finished) {
                OTLogger.debug(TAG, "Consent logging not yet finished, retrying DSAR $requestId")
                return Result.retry()
            }
        }

        // If the request relied on a linked category, ensure it is still opted out before submitting.
        if (request.hasLinkedCategories && !GlobalOptOutStore.isStillOptedOut(request.purposes, applicationContext)) {
            OTLogger.info(TAG, "Linked category no longer opted out; stopping DSAR $requestId")
            // The request is removed so later runs do not submit an opt-out for purposes the user
            // no longer opts out of.
            GlobalOptOutStore.removeRequest(applicationContext, requestId)
            return Result.failure()
        }

        return submitDsar(request = request)
    }

    fun postToast(message: String) {
        // The post goes to the main looper because the worker runs off the main thread and Toast
        // needs a looper thread.
        Handler(Looper.getMainLooper()).post {
            try {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                OTLogger.error(TAG, "Failed to show toast: ${e.message}")
            }
        }
    }

    /**
     * Handles deferred consent once per request. If a payload exists, consent is not yet logged
     * and ConsentEnabled is set, the request is saved with isConsentLogged true, and saveConsent
     * may then be called. When isFinal is true, the request is removed from the store.
     */
    fun persistDsarOutcome(request: DsarRequest, isFinal: Boolean) {
        // The payload from the request wins, and the store-wide default is used only when the
        // request has none.
        var deferredConsentPayload = request.consentPayload ?: GlobalOptOutStore.DefaultDeferredConsentPayload

        if (!deferredConsentPayload.isNullOrEmpty() && !request.isConsentLogged) {
            val shouldDeferConsent = GlobalOptOutStore.ConsentEnabled

            if (shouldDeferConsent) {
                // Mark the deferred consent as logged for this request.
                val updated = request.copy(
                    isConsentLogged = true
                )
                // The logged flag is saved before saveConsent runs, so a failing save still stops
                // this request from triggering consent again.
                GlobalOptOutStore.saveRequest(applicationContext, updated)

                if (GlobalOptOutStore.canTriggerConsent) {
                    try {
                        OTLogger.info(TAG, "Triggering deferred consent for DSAR ${request.id}: $deferredConsentPayload")
                        OTPublishersHeadlessSDK(applicationContext).saveConsent(deferredConsentPayload)
                        // On a non-final outcome the consent id now stored is saved as
                        // previousWorkerId with awaitingConsentLogging true, so the next doWork
                        // waits for that consent work before it resubmits.
                        if (!isFinal) {
                            val workerIdUsed = GlobalOptOutStore.getStoredConsentId(applicationContext)
                            if (workerIdUsed != null) {
                                GlobalOptOutStore.saveRequest(
                                    applicationContext,
                                    updated.copy(previousWorkerId = workerIdUsed, awaitingConsentLogging = true)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        OTLogger.error(TAG, "Failed to trigger deferred consent: ${e.message}")
                    }
                }

                if (isFinal) {
                    GlobalOptOutStore.removeRequest(applicationContext, request.id)
                }
                // Returns early so the removal below is not reached by this path. The final
                // removal is already done inside this branch.
                return
            }
        }

        if (isFinal) {
            // Remove the request once the outcome is final.
            GlobalOptOutStore.removeRequest(applicationContext, request.id)
        }
    }

    /**
     * Submit DSAR opt-out request to the API.
     */
    fun submitDsar(
        request: DsarRequest
    ): Result {
        // If we've hit max attempts, show a toast and finish the request.
        if (request.attempts >= 3) {
            // The attempt count is checked before any network call. For example, a request stored
            // with attempts 3 ends here without posting.
            OTLogger.error(TAG, "DSAR max attempts reached for ${request.id}")
            postToast(request.fallbackMessage.ifEmpty { "Opt-out submission failed" })
            persistDsarOutcome(request, isFinal = true)
            GlobalOptOutStore.removeRequest(applicationContext, request.id)
            return Result.failure()
        }

        // The incremented count is saved before the network call, so the attempt counts even when
        // the call throws or yields no response.
        val nextAttempt = request.copy(attempts = request.attempts + 1)
        GlobalOptOutStore.saveRequest(applicationContext, nextAttempt)

        // Builds a payload of the form {"globalOptOut":{"identifier":…,"purposes":[…]}}.
        val payload = JSONObject().apply {
            put("globalOptOut", JSONObject().apply {
                put("identifier", request.identifier)
                put("purposes", JSONArray(request.purposes))
            })
        }.toString()
        val url = CmpSettings.buildUrl(CmpSettings.currentSettings(), "https://mobile-data.example/cfw/cmp/v1/dsar")
        OTLogger.info(TAG, "DSAR attempt ${nextAttempt.attempts} for $url")
        var response: Response<String>? = null

        try {
            val client = ConsentApiClient(applicationContext)
            response = client.post(url, payload)
        } catch (e: Exception) {
            OTLogger.error(TAG, "DSAR request error: ${e.message}")
        }

        // A missing response, for example after an exception from client.post, maps to -1. That
        // code is neither a success nor a 400, so it is handled as a retryable failure.
        val code = response?.code() ?: -1
        val responseBody: String? = try {
            // The error body is read first, and the success body is used only when there is no
            // error body or reading it throws.
            response?.errorBody()?.string() ?: response?.body()
        } catch (e: Exception) {
            response?.body()
        }

        OTLogger.info(TAG, "DSAR response received - HTTP $code, body: $responseBody")

        // The branches are checked in order, so a 400 always ends the request even on the third
        // attempt. Only other failures reach the attempt limit or retry.
        return when {
            response != null && HttpStatusChecks.isSuccess(code) -> {
                // A message taken from the response is preferred. The request's success message is
                // used next, and the fixed text only when that message is empty.
                val message = GlobalOptOutStore.extractMessage(response)
                    ?: request.successMessage.ifEmpty { "Opt-out submitted successfully" }

                val profileId = GlobalOptOutStore.extractProfileId(response)
                GlobalOptOutStore.storeProfileId(applicationContext, profileId)

                val globalOptOutData = GlobalOptOutStore.extractGlobalOptOutData(response)
                OTLogger.info(TAG, "DSAR worker - extracted globalOptOutData: $globalOptOutData")
                GlobalOptOutStore.storeGlobalOptOutData(applicationContext, globalOptOutData)

                postToast(message)
                GlobalOptOutStore.recordOptOut(request.id, request.purposes)
                persistDsarOutcome(request, isFinal = true)
                GlobalOptOutStore.removeRequest(applicationContext, request.id)
                Result.success()
            }
            // A 400 is treated as final: the request is cleared and removed, and it is never
            // retried.
            code == 400 -> {
                val message = GlobalOptOutStore.extractMessage(response)
                    ?: request.fallbackMessage.ifEmpty { "Opt-out submission failed" }
                OTLogger.info(TAG, "DSAR 400 error - message: $message")

                postToast(message)
                GlobalOptOutStore.clearRequest(request.id)
                persistDsarOutcome(request, isFinal = true)
                GlobalOptOutStore.removeRequest(applicationContext, request.id)
                Result.failure()
            }
            // nextAttempt holds the new count. For example, a stored count of 2 becomes 3 here, so
            // a 500 on that attempt ends the request instead of retrying.
            nextAttempt.attempts >= 3 -> {
                OTLogger.error(TAG, "DSAR retryable failure after max attempts for ${request.id}")
                val message = GlobalOptOutStore.extractMessage(response)
                    ?: request.fallbackMessage.ifEmpty { "Opt-out submission failed" }
                OTLogger.info(TAG, "DSAR max attempts failure - message: $message")

                postToast(message)
                GlobalOptOutStore.clearRequest(request.id)
                persistDsarOutcome(request, isFinal = true)
                GlobalOptOutStore.removeRequest(applicationContext, request.id)
                Result.failure()
            }
            else -> {
                OTLogger.error(TAG, "DSAR attempt ${nextAttempt.attempts} failed: HTTP $code, retrying")
                // nextAttempt is passed instead of request so that any copy saved by
                // persistDsarOutcome keeps the incremented attempt count.
                persistDsarOutcome(nextAttempt, isFinal = false)
                Result.retry()
            }
        }
    }
}
