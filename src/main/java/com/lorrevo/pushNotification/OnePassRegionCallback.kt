/*
 * Handles the OnePass region list response by serializing its data field with Gson and storing it
 * in the service's DataStoreManager under ONE_PASS_REGIONS, on a separate IO coroutine.
 */
package com.lorrevo.pushNotification

import api.OnePassRegionResponse
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnePassRegionCallback(val service: PushNotificationService) : Callback<OnePassRegionResponse> {
    override fun onFailure(call: Call<OnePassRegionResponse>, t: Throwable) {
        Log.i("PushNotificationService", "getOnePassRegion onFailure: $call $t")
    }

    override fun onResponse(
        call: Call<OnePassRegionResponse>,
        response: Response<OnePassRegionResponse>
    ) {
        // A null body or null data writes nothing, keeping any earlier cached value; failures are
        // only logged.
        val result = response.body()?.data
        Log.i("PushNotificationService", "getOnePassRegion onSuccess: $result")
        if (result != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val dm = this@OnePassRegionCallback.service.dataStoreManager
                // If the service's manager is still null, the result is dropped.
                if (dm != null) {
                    val values = Gson().toJson(result)
                    dm.putString("ONE_PASS_REGIONS", values)
                }
            }
        }
    }

}
