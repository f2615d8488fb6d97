/*
 * Calls the Retrofit service behind RetrofitClient synchronously against a local server started
 * before each test. The calls cover app messages, translations by language, product
 * recommendations by season, and a refused season. A plain Application is configured, so the app's
 * own application class doesn't start up for these tests.
 */
package com.gartetra.harmochromia.api

import com.gartetra.harmochromia.api.model.BaseStatus
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetrofitClientTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    @Test
    fun appMessagesReachTheFeature() {
        val response = RetrofitClient.mtelApiService.getAppMessage().execute()
        // The !! fails the test with an exception when there is no body, as on a reply that isn't
        // 2xx.
        val body = response.body()!!
        assertEquals("success", body.status)
        assertEquals(listOf("HC_SCAN_ERROR", "HC_CAMERA_DENIED", "colour_studio_step1_audio_how_to_play", "colour_studio_step3_audio_how_to_play_contrast"),
            body.data.map { it.messageCode }.take(4))
    }

    @Test
    fun translationsInTheLanguageAskedFor() {
        val zh = RetrofitClient.mtelApiService.getTranslation("zh").execute().body()!!
        // The same key in the general group gives each language's own text.
        assertEquals("你的季節", zh.data["general"]!!["colour_studio_step4_result"])
        val en = RetrofitClient.mtelApiService.getTranslation("en").execute().body()!!
        assertEquals("Your season", en.data["general"]!!["colour_studio_step4_result"])
    }

    @Test
    fun recommendationsForASeasonRankedByCategory() {
        val list = RetrofitClient.mtelApiService.getRecommendationProductCode("en", "autumn").execute().body()!!.data
        assertEquals("autumn", list.season)
        assertEquals(listOf("C31"), list.categories.map { it.category })
        // The single autumn category lists its products in the server's ranked order.
        assertEquals(listOf("P3001", "P3002", "P3003"), list.categories[0].products.map { it.hybrisProductCode })
    }

    @Test
    fun anUnknownSeasonIsRefused() {
        val response = RetrofitClient.mtelApiService.getRecommendationProductCode("en", "monsoon").execute()
        assertFalse(response.isSuccessful)
        assertEquals(400, response.code())
        // On a 400 reply Retrofit leaves body() null, so the status is read by parsing errorBody()
        // with Gson.
        assertEquals("failed", Gson().fromJson(response.errorBody()!!.string(), BaseStatus::class.java).status)
    }
}
