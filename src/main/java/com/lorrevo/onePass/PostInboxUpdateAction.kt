/*
 * Reports an IMPRESSION status for one notification bundle to the inbox API. It reads inboxType
 * and domain from DataStoreManager, makes sure DataStoreInitializer holds a value, and builds an
 * EncryptedRequest. It then enqueues the encrypted post. Every outcome, including exceptions, is
 * only logged.
 */
package com.lorrevo.onePass

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.lorrevo.api.EncryptedRequest
import com.lorrevo.dataStore.DataStoreInitializer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import api.ApiClient
import unnamed.DataStoreManager

suspend fun postInboxUpdateAction(context: Context, bundle: Bundle) {

    Log.i("GeofenceBroadcastReceiver", "postInboxUpdate")

    val request = EncryptedRequest()
    try {
        val inboxType =
            DataStoreManager.getInstance(context).getString("inboxType", "") ?: ""
        val domain =
            DataStoreManager.getInstance(context.applicationContext).getString("domain", "") ?: ""

        // This runs before the domain check, so it happens even when no request is sent.
        if (!DataStoreInitializer.hasValidValue()) {
            DataStoreInitializer.initialize(DataStoreManager.getInstance(context.applicationContext))
        }

        request.addParam("inboxType", inboxType)
        request.addParam("msgIds", arrayListOf<String>())
        request.addParam("status", "IMPRESSION")

        // GetBuConfigCallback always sets uniqueId, but it sets campaignId only for items that
        // have a non-empty one.
        val campaignId = bundle.getString("campaignId")
        if (campaignId != null) {
            request.addParam("campaignId", campaignId)
        }

        val uniqueId = bundle.getString("uniqueId")
        if (uniqueId != null) {
            request.addParam("uniqueId", uniqueId)
        }

        // The request is built first, but an empty domain returns here before any network call.
        if (domain.isEmpty()) {
            Log.d("GeofenceBroadcastReceiver", "postInboxUpdate: stopSelf  domain is Empty")
            return
        }

        // enqueue returns at once, so this function finishes before either callback runs.
        ApiClient.mtelApiService(domain).postInboxUpdate(
            request.encryptedIV,
            request.encryptedRequestBody
        )
            .enqueue(
                object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        Log.i("GeofenceBroadcastReceiver", "stopSelf 666")
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        Log.i("GeofenceBroadcastReceiver", "stopSelf 555")
                    }

                }
            )

    } catch (ex: Exception) {
        Log.i("GeofenceBroadcastReceiver", "stopSelf 777")
        Log.i("GeofenceBroadcastReceiver", "postInboxUpdate fail: $ex")
        ex.printStackTrace()
    }
}
