/*
 * Singleton that exposes two Retrofit API services, one per base URL taken from CommonUtils, and
 * uses Gson to convert bodies. Both Retrofit instances share one OkHttp client, so
 * HeaderInterceptor runs on every request to either domain. Each Retrofit instance is built only
 * when its service is first read.
 */
package com.gartetra.harmochromia.api

import com.gartetra.harmochromia.utils.CommonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val headerInterceptor: HeaderInterceptor = HeaderInterceptor()

    /**
     * Sharing this client lets both domains reuse one connection pool.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(headerInterceptor).build()

    private val retrofitMtelDomain: Retrofit by lazy {
        Retrofit.Builder().baseUrl(CommonUtils.mtelDomain).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    private val retrofitHybrisDomain: Retrofit by lazy {
        Retrofit.Builder().baseUrl(CommonUtils.hybrisDomain).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    val mtelApiService: MtelApiService by lazy {
        retrofitMtelDomain.create(MtelApiService::class.java)
    }

    val hybrisApiService: HybrisApiService by lazy {
        retrofitHybrisDomain.create(HybrisApiService::class.java)
    }
}
