package com.gartetra.harmochromia.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every service for JSON, which the Gson converters read.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
