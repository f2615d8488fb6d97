// Stand-in for the OneTrust-style headless consent SDK (com.lansano.otpublishers, outside code, not served): its
// client for the consent back end: a JSON POST over OkHttp, answered as a Retrofit Response whose
// error body can be read more than once.
package com.lansano.otpublishers.headless.cmp.api

import android.content.Context

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

import retrofit2.Response

import java.util.concurrent.TimeUnit

class ConsentApiClient(private val context: Context) {
    private val client = OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build()

    fun post(url: String, payload: String): Response<String> {
        val json = "application/json; charset=utf-8".toMediaType()
        val raw = client.newCall(Request.Builder().url(url).post(payload.toRequestBody(json)).build()).execute()
        val text = raw.body?.string() ?: ""
        return if (raw.isSuccessful) {
            Response.success(text, raw)
        } else {
            Response.error(object : ResponseBody() {
                override fun contentType(): MediaType = json
                override fun contentLength(): Long = text.toByteArray().size.toLong()
                override fun source(): BufferedSource = Buffer().writeUtf8(text)
            }, raw)
        }
    }
}
