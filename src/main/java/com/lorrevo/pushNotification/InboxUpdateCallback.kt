/*
 * Retrofit callback for the inbox update call that ignores both responses and failures.
 */
package com.lorrevo.pushNotification

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InboxUpdateCallback: Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
    }

}
