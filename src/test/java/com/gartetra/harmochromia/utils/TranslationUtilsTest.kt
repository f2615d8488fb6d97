/*
 * Checks where TranslationUtils finds its texts. translate reads a JSON cache whose "_j" object
 * maps keys to texts, and falls back to the string kept in KeyValueStore under "translations_new".
 * getMessageData reads a key/value array handed over by setAppMessageData, and falls back to
 * "appMessageData" in the store. The cache is shared state on TranslationUtils, so each test sets
 * it or clears it first.
 */
package com.gartetra.harmochromia.utils

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TranslationUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun translatesFromTheCacheSetByTheModule() {
        TranslationUtils.setCache("""{"_j": {"colour_studio_step4_result": "Your season"}}""")
        assertEquals("Your season", TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT, context))
        // A key the translations lack comes back as it is.
        assertEquals("colour_studio_step4_result_next_btn", TranslationUtils.translate(TranslationUtils.SEASON_RESULT_CONTINUE_BTN, context))
    }

    @Test
    fun translatesFromTheStoreWhenTheCacheIsEmpty() {
        // Cleared first so that a cache set by another test can't answer before the store does.
        TranslationUtils.clearCache()
        KeyValueStore.getInstance(context).putString("translations_new", """{"_j": {"colour_studio_question_mark_confirm": "Got it"}}""")
        assertEquals("Got it", TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_QUESTION_MARK_CONFIRM, context))
    }

    @Test
    fun appMessagesFromTheModuleElseFromTheStore() {
        TranslationUtils.setAppMessageData("""[{"key": "scan_error", "value": "No face found"}]""")
        assertEquals("No face found", TranslationUtils.getMessageData("scan_error", context))
        // A message key with no entry gives the empty string, unlike translate, which gives back
        // the key itself.
        assertEquals("", TranslationUtils.getMessageData("other", context))
        // Data the module hands over that doesn't parse leaves the cache empty: the store answers.
        KeyValueStore.getInstance(context).putString("appMessageData", """[{"key": "scan_error", "value": "Stored text"}]""")
        TranslationUtils.setAppMessageData("not json")
        assertEquals("Stored text", TranslationUtils.getMessageData("scan_error", context))
    }
}
