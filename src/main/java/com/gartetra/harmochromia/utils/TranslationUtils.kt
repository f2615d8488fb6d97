/*
 * Looks up display strings by key from two stored tables. One is the translations table, read from
 * the "_j" object of the "translations_new" entry. The other is the app-message table, read from
 * "appMessageData" as a JSON array of key/value objects. translate and getMessageData both go
 * through getDataStoreTranslate, which either hands back the cached map or blocks on an IO read,
 * and its callback runs before it returns, so each caller can read the captured result right after
 * the call. setCache and setAppMessageData fill the caches straight from JSON strings without
 * touching the store, and clearCache drops only the translations cache. On a miss, translate falls
 * back to the key itself and getMessageData falls back to an empty string.
 */
package com.gartetra.harmochromia.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * As a singleton, its two caches live for the whole process and are shared by every caller and
 * every Context. The Context argument is used only to reach KeyValueStore when a cache is empty.
 */
object TranslationUtils {
    /**
     * Null means the app-message table is not loaded yet. It is filled by the store read in
     * getDataStoreTranslate, even with an empty map, or by setAppMessageData. It goes back to null
     * only when setAppMessageData fails to parse.
     */
    private var cacheAppMessage: Map<String, String>? = null
    /**
     * Null means translations are not loaded yet. It is filled by getTranslationsFromHawk or
     * setCache, and clearCache resets it to null so the next translate reads the store again.
     */
    private var cachedTranslations: Map<String, String>? = null
    private val gson = Gson()

    /**
     * Each constant is a lookup key for translate or getMessageData, and only the string value
     * matters for the lookup. This group holds the keys with the colour_studio_step1_label prefix.
     */
    val UNDERTONE_LABEL_TITLE = "colour_studio_step1_label_select_title"
    val UNDERTONE_LABEL_HELP = "colour_studio_step1_label_select_discern"
    val UNDERTONE_LABEL_BUTTON_NEXT = "colour_studio_step1_label_next_btn"
    val UNDERTONE_LABEL_CHOICE_DONE_DIALOG_TITLE = "colour_studio_step1_label_tip_title"
    val UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_WARM = "colour_studio_step1_label_tip_warm"
    val UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_WARM_DESC = "colour_studio_step1_label_tip_warm_desc"
    val UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_COLD = "colour_studio_step1_label_tip_cold"
    val UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_COLD_DESC = "colour_studio_step1_label_tip_cold_desc"
    val UNDERTONE_LABEL_CHOICE_DONE_DIALOG_CONTINUE_BTN = "colour_studio_step1_label_continue_btn"
    val UNDERTONE_LABEL_DISCERN_DIALOG_TITLE = "colour_studio_step1_label_discern_title"
    val UNDERTONE_LABEL_DISCERN_DIALOG_VEIN = "colour_studio_step1_label_discern_vein"
    val UNDERTONE_LABEL_DISCERN_DIALOG_VEIN_WARM = "colour_studio_step1_label_discern_vein_warm"
    val UNDERTONE_LABEL_DISCERN_DIALOG_VEIN_COLD = "colour_studio_step1_label_discern_vein_cold"
    val UNDERTONE_LABEL_DISCERN_DIALOG_SKIN = "colour_studio_step1_label_discern_skin"
    val UNDERTONE_LABEL_DISCERN_DIALOG_SKIN_WARM = "colour_studio_step1_label_discern_skin_warm"
    val UNDERTONE_LABEL_DISCERN_DIALOG_SKIN_COLD = "colour_studio_step1_label_discern_skin_cold"
    val UNDERTONE_LABEL_DISCERN_DIALOG_SCARS = "colour_studio_step1_label_discern_scars"
    val UNDERTONE_LABEL_DISCERN_DIALOG_SCARS_WARM = "colour_studio_step1_label_discern_scars_warm"
    val UNDERTONE_LABEL_DISCERN_DIALOG_SCARS_COLD = "colour_studio_step1_label_discern_scars_cold"
    val UNDERTONE_LABEL_AUDIO_GUIDANCE = "colour_studio_step1_label_audio_guidance"

    /**
     * Step 2 keys. Some names differ from their values; CHROMATIC_LABEL_SHARE_NOW_BTN, for
     * example, looks up "colour_studio_step2_start_next_btn".
     */
    val CHROMATIC_READY_TITLE = "colour_studio_step2_ready_title"
    val CHROMATIC_READY_DESC = "colour_studio_step2_ready_desc"
    val CHROMATIC_BOTTOM_TIP = "colour_studio_step2_bottom_tip"
    val CHROMATIC_SCAN_FAIL_TITLE = "colour_studio_step2_unable_tip_title"
    val CHROMATIC_SCAN_FAIL_DESC = "colour_studio_step2_unable_tip_desc"
    val CHROMATIC_SCAN_FAIL_BTN = "colour_studio_step2_unable_tip_btn"
    val CHROMATIC_SCAN_SUCCESS_TIP = "colour_studio_step2_label_tip"
    val CHROMATIC_LABEL_TITLE = "colour_studio_step2_start_title"
    val CHROMATIC_LABEL_SKIP_BTN = "colour_studio_step2_start_skip_btn"
    val CHROMATIC_LABEL_SHARE_NOW_BTN = "colour_studio_step2_start_next_btn"
    val CHROMATIC_SKIN_SELECT_TITLE = "colour_studio_step2_skin_select_title"
    val CHROMATIC_EYES_SELECT_TITLE = "colour_studio_step2_eye_select_title"
    val CHROMATIC_HAIR_SELECT_TITLE = "colour_studio_step2_hair_select_title"
    val CHROMATIC_NEXT_BTN = "colour_studio_step2_select_next_btn"

    /**
     * Skin choice keys. COLOUR_STUDIO_STEP2_SELECT_SKIN_NUT resolves to the "walnut" key, not a
     * "nut" one.
     */
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_PORCELAIN = "colour_studio_step2_select_skin_porcelain"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_VANILLA = "colour_studio_step2_select_skin_vanilla"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_SAND = "colour_studio_step2_select_skin_sand"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_HONEY = "colour_studio_step2_select_skin_honey"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_CARAMEL = "colour_studio_step2_select_skin_caramel"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_NUT = "colour_studio_step2_select_skin_walnut"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_HAZELNUT = "colour_studio_step2_select_skin_hazelnut"
    val COLOUR_STUDIO_STEP2_SELECT_SKIN_COFFE = "colour_studio_step2_select_skin_coffe"

    /**
     * Eye choice keys, one per option, under the step2_select_eye prefix.
     */
    val COLOUR_STUDIO_STEP2_SELECT_EYE_LIGHT_BLUE = "colour_studio_step2_select_eye_light_blue"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_WATER = "colour_studio_step2_select_eye_water"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_GREEN = "colour_studio_step2_select_eye_green"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_AMBER = "colour_studio_step2_select_eye_amber"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_GREY = "colour_studio_step2_select_eye_grey"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_BLUE = "colour_studio_step2_select_eye_blue"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_HAZELNUT = "colour_studio_step2_select_eye_hazelnut"
    val COLOUR_STUDIO_STEP2_SELECT_EYE_BLACK = "colour_studio_step2_select_eye_black"

    /**
     * Hair choice keys, one per option, under the step2_select_hair prefix.
     */
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_ASH = "colour_studio_step2_select_hair_ash"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_PLATINUM = "colour_studio_step2_select_hair_platinum"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_WHEAT = "colour_studio_step2_select_hair_wheat"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_RED = "colour_studio_step2_select_hair_red"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_LIGHT_BROWN = "colour_studio_step2_select_hair_light_brown"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_DARK_BROWN = "colour_studio_step2_select_hair_dark_brown"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_GREY = "colour_studio_step2_select_hair_grey"
    val COLOUR_STUDIO_STEP2_SELECT_HAIR_BLACK = "colour_studio_step2_select_hair_black"

    /**
     * Step 3 keys. Most of these come in title, suit and unsuit triples, and the LIP_COLOR triple
     * maps to the "definition" keys.
     */
    val CONTRAST_LABEL_SELECT_TITLE = "colour_studio_step3_label_select_title"
    val CONTRAST_LABEL_NEXT_BTN = "colour_studio_step3_label_next_btn"
    val CONTRAST_LABEL_SELECT_CONTRAST = "colour_studio_step3_label_select_contrast"
    val CONTRAST_LABEL_DIALOG_TITLE = "colour_studio_step3_label_contrast_title"
    val CONTRAST_DIALOG_SUITABLE = "colour_studio_step3_label_contrast_suit"
    val CONTRAST_DIALOG_NOT_SUITABLE = "colour_studio_step3_label_contrast_unsuit"
    val CONTRAST_DIALOG_SKIN_BRIGHTNESS = "colour_studio_step3_label_contrast_skin_title"
    val CONTRAST_DIALOG_SKIN_BRIGHTNESS_SUITABLE = "colour_studio_step3_label_contrast_skin_suit"
    val CONTRAST_DIALOG_SKIN_BRIGHTNESS_NOT_SUITABLE = "colour_studio_step3_label_contrast_skin_unsuit"
    val CONTRAST_DIALOG_OVERALL_SKIN = "colour_studio_step3_label_contrast_overall_title"
    val CONTRAST_DIALOG_OVERALL_SKIN_SUITABLE = "colour_studio_step3_label_contrast_overall_suit"
    val CONTRAST_DIALOG_OVERALL_SKIN_NOT_SUITABLE = "colour_studio_step3_label_contrast_overall_unsuit"
    val CONTRAST_DIALOG_ACNE_SCARS = "colour_studio_step3_label_contrast_acne_title"
    val CONTRAST_DIALOG_ACNE_SCARS_SUITABLE = "colour_studio_step3_label_contrast_acne_suit"
    val CONTRAST_DIALOG_ACNE_SCARS_NOT_SUITABLE = "colour_studio_step3_label_contrast_acne_unsuit"
    val CONTRAST_DIALOG_EYE_VIBRANCY = "colour_studio_step3_label_contrast_eye_title"
    val CONTRAST_DIALOG_EYE_VIBRANCY_SUITABLE = "colour_studio_step3_label_contrast_eye_suit"
    val CONTRAST_DIALOG_EYE_VIBRANCY_NOT_SUITABLE = "colour_studio_step3_label_contrast_eye_unsuit"
    val CONTRAST_DIALOG_DARK_CIRCLES = "colour_studio_step3_label_contrast_darkcircles_title"
    val CONTRAST_DIALOG_DARK_CIRCLES_SUITABLE = "colour_studio_step3_label_contrast_darkcircles_suit"
    val CONTRAST_DIALOG_DARK_CIRCLES_NOT_SUITABLE = "colour_studio_step3_label_contrast_darkcircles_unsuit"
    val CONTRAST_DIALOG_IMPACT_ON_LIPS = "colour_studio_step3_label_contrast_impact_title"
    val CONTRAST_DIALOG_IMPACT_ON_LIPS_SUITABLE = "colour_studio_step3_label_contrast_impact_suit"
    val CONTRAST_DIALOG_IMPACT_ON_LIPS_NOT_SUITABLE = "colour_studio_step3_label_contrast_impact_unsuit"
    val CONTRAST_DIALOG_LIP_COLOR = "colour_studio_step3_label_contrast_definition_title"
    val CONTRAST_DIALOG_LIP_COLOR_SUITABLE = "colour_studio_step3_label_contrast_definition_suit"
    val CONTRAST_DIALOG_LIP_COLOR_NOT_SUITABLE = "colour_studio_step3_label_contrast_definition_unsuit"

    /**
     * Step 4 result keys. There is one description key and one value key per season, plus the
     * shared button and title keys.
     */
    val SEASON_LABEL_RESULT = "colour_studio_step4_result"
    val SEASON_LABEL_RESULT_DESC_SPRING =
        "colour_studio_step4_spring_result_desc"
    val SEASON_LABEL_RESULT_DESC_SUMMER =
        "colour_studio_step4_summer_result_desc"
    val SEASON_LABEL_RESULT_DESC_AUTUMN =
        "colour_studio_step4_autumn_result_desc"
    val SEASON_LABEL_RESULT_DESC_WINTER =
        "colour_studio_step4_winter_result_desc"
    val SEASON_LABEL_RESULT_VALUE_SPRING =
        "colour_studio_step4_spring_result_value"
    val SEASON_LABEL_RESULT_VALUE_SUMMER =
        "colour_studio_step4_summer_result_value"
    val SEASON_LABEL_RESULT_VALUE_AUTUMN =
        "colour_studio_step4_autumn_result_value"
    val SEASON_LABEL_RESULT_VALUE_WINTER =
        "colour_studio_step4_winter_result_value"
    val SEASON_RESULT_CONTINUE_BTN = "colour_studio_step4_result_next_btn"
    val SEASON_LABEL_TITLE = "colour_studio_step4_result_seasons_title"
    val SEASON_LABEL_TRY_OUT_COLOURS_BTN = "colour_studio_step4_result_seasons_try_btn"
    val SEASON_LABEL_TRY_OUT_COLOURS_BACK = "colour_studio_step4_result_seasons_try_back"
    val SEASON_LABEL_DISCOVER_YOUR_RESULT_BTN = "colour_studio_step4_result_seasons_next_btn"
    val SEASON_LABEL_TRY_OUT_COLOURS_TITLE = "colour_studio_step4_result_seasons_try_title"
    val COLOUR_STUDIO_STEP4_RESULT_SEASONS_SELECTED = "colour_studio_step4_result_seasons_selected"

    /**
     * Keys with "audio" or "audio_guidance" in their strings, together with the question-mark
     * dialog keys. They are looked up the same way as the labels.
     */
    val COLOUR_STUDIO_STEP1_AUDIO_GOLD_SILVER_INTRO = "colour_studio_step1_audio_gold_silver_intro"
    val COLOUR_STUDIO_STEP1_AUDIO_HOW_TO_PLAY = "colour_studio_step1_audio_how_to_play"
    val COLOUR_STUDIO_STEP2_AUDIO_SKIN_TONE_EYE_COLOUR_HAIR_COLOUR = "colour_studio_step2_audio_skin_tone_eye_colour_hair_colour"
    val COLOUR_STUDIO_STEP2_AUDIO_SKIN_TONE = "colour_studio_step2_audio_skin_tone"
    val COLOUR_STUDIO_STEP2_AUDIO_EYE_BALL_IRIS_COLOUR = "colour_studio_step2_audio_eye_ball_iris_colour"
    val COLOUR_STUDIO_STEP2_AUDIO_HAIR_COLOUR = "colour_studio_step2_audio_hair_colour"
    val COLOUR_STUDIO_STEP3_AUDIO_CONTRAST_INTRO = "colour_studio_step3_audio_contrast_intro"
    val COLOUR_STUDIO_STEP3_AUDIO_HOW_TO_PLAY_CONTRAST = "colour_studio_step3_audio_how_to_play_contrast"
    val COLOUR_STUDIO_RESULT_AUDIO_SPRING = "colour_studio_result_audio_spring"
    val COLOUR_STUDIO_RESULT_AUDIO_SUMMER = "colour_studio_result_audio_summer"
    val COLOUR_STUDIO_RESULT_AUDIO_AUTUMN = "colour_studio_result_audio_autumn"
    val COLOUR_STUDIO_RESULT_AUDIO_WINTER = "colour_studio_result_audio_winter"
    val COLOUR_STUDIO_RESULT_AUDIO_SPRING_TRY_OUT_COLOURS = "colour_studio_result_audio_spring_try_out_colours"
    val COLOUR_STUDIO_RESULT_AUDIO_SUMMER_TRY_OUT_COLOURS = "colour_studio_result_audio_summer_try_out_colours"
    val COLOUR_STUDIO_RESULT_AUDIO_AUTUMN_TRY_OUT_COLOURS = "colour_studio_result_audio_autumn_try_out_colours"
    val COLOUR_STUDIO_RESULT_AUDIO_WINTER_TRY_OUT_COLOURS = "colour_studio_result_audio_winter_try_out_colours"
    val COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_PLAY = "colour_studio_control_label_audio_guidance_play"
    val COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_PAUSE = "colour_studio_control_label_audio_guidance_pause"
    val COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_REPLAY = "colour_studio_control_label_audio_guidance_replay"
    val COLOUR_STUDIO_QUESTION_MARK_MSG = "colour_studio_question_mark_msg"
    val COLOUR_STUDIO_QUESTION_MARK_CONFIRM = "colour_studio_question_mark_confirm"

    /**
     * Returns a table through onResult instead of a return value. When cacheData is not null, the
     * callback gets it at once; otherwise the store is read on an IO dispatcher.
     */
    private fun getDataStoreTranslate(context: Context, storeName:String, cacheData: Map<String, String>?, onResult: (Map<String, String>) -> Unit) {
        if (cacheData != null) {
            onResult(cacheData)
            return
        }

        // The match is exact. translate passes "translations", and any other name, such as the
        // "appMessageData" sent by getMessageData, takes the app-message branch.
        if (storeName == "translations") {
            // runBlocking blocks the calling thread until the read finishes. That is what lets
            // translate and getMessageData see the result once this call returns. In this branch,
            // getTranslationsFromHawk sets the cache itself.
            runBlocking(Dispatchers.IO) {
                 val translationsData = getTranslationsFromHawk(context)
                 onResult(translationsData)
            }
        } else {
            runBlocking(Dispatchers.IO) {
                // A null from the store becomes an empty string, which jsonToMap turns into an
                // empty map.
                val jsonArrayString: String = KeyValueStore.getInstance(context).getString("appMessageData", "") ?: ""
                val messageDataMap = jsonToMap(jsonArrayString)
                Log.d("data===", messageDataMap.toString())
                // Even an empty result is cached. Because the cache is then non-null, later
                // getMessageData calls reuse it and do not read the store again until
                // setAppMessageData fails and resets it to null.
                cacheAppMessage = messageDataMap
                onResult(messageDataMap)
            }
        } }

    private suspend fun getTranslationsFromHawk(context: Context): Map<String, String> {
        // The cache is set after a stored "_j" object parses, or to an empty map when the read or
        // parse fails. An empty store or a missing "_j" returns an empty map without caching it,
        // so the next call reads the store again.
        if (cachedTranslations != null) return cachedTranslations!!

        // This nested withContext runs on the same IO dispatcher that the runBlocking caller
        // already uses.
        return withContext(Dispatchers.IO) {
            try {
                val translationsJson = KeyValueStore.getInstance(context).getString("translations_new", "")

                // A null or empty stored string skips parsing and falls through to the empty map
                // below.
                if (!translationsJson.isNullOrEmpty()) {
                    val jsonObject = gson.fromJson(translationsJson, JsonObject::class.java)
                    val jObject = jsonObject?.getAsJsonObject("_j") ?: return@withContext emptyMap()

                    // The TypeToken keeps the generic map type at runtime, so Gson converts the
                    // "_j" object into string keys and string values.
                    val type = object : TypeToken<MutableMap<String, String>>() {}.type
                    cachedTranslations = gson.fromJson(jObject, type)
                    return@withContext cachedTranslations!!
                }

                emptyMap()
            } catch (e: Exception) {
                // Any failure, whether a bad JSON string or a "_j" member that is not an object,
                // leaves an empty map cached. Later calls then reuse it and skip the store until
                // clearCache or setCache replaces it.
                Log.e("TranslationUtils", "Failed to load translations", e)
                cachedTranslations = emptyMap()
                emptyMap()
            }
        }
    }

    /**
     * Chuyển chuỗi JSON kiểu:
     * [
     *   {"key": "hello", "value": "Xin chào"},
     *   {"key": "bye", "value": "Tạm biệt"}
     * ]
     * thành Map<String, String>
     */
    private fun jsonToMap(jsonArrayString: String): Map<String, String> {
        // Malformed JSON or a non-array string is caught below and gives an empty map, so callers
        // never see a parse exception.
        return try {
            // This return leaves jsonToMap directly from inside the try, so an empty string never
            // reaches Gson.
            if (jsonArrayString.isEmpty()) return emptyMap()
            val listType = object : TypeToken<List<Entry>>() {}.type
            val entries: List<Entry> = Gson().fromJson(jsonArrayString, listType)
            // When keys repeat, the later entry wins. For example,
            // [{"key":"a","value":"1"},{"key":"a","value":"2"}] yields a=2.
            entries.associate { it.key to it.value }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }

    /**
     * Gson fills these fields by name, so each array element must use the field names key and
     * value; any other fields in the element are ignored.
     */
    data class Entry(val key: String, val value: String)


    /**
     * Xoá cache translations trong bộ nhớ
     */
    fun clearCache() {
        /**
         * Only the translations cache is cleared, and the app-message cache keeps its contents.
         */
        cachedTranslations = null
    }

    /**
     * Either the table is already cached, or the read blocks until it is loaded and cached.
     */
    fun getMessageData(key: String, mContext:Context): String {
        var messageData: Map<String, String>? = null
        getDataStoreTranslate(mContext, "appMessageData", cacheAppMessage) { result ->
            messageData = result
        }
        // An empty table and a missing key both yield an empty string, so the caller cannot tell
        // them apart from an entry whose value is empty.
        if (messageData.isNullOrEmpty()) return ""
        return messageData!![key] ?: ""
    }

    fun setAppMessageData(jsonArrayString: String) {
        try {
            // While parsing runs, the cache holds an empty map. It ends up as the full map on
            // success or as null on any failure. The store itself is never written here.
            cacheAppMessage = mutableMapOf()
            val map = mutableMapOf<String, String>()
            val jsonArray = JSONArray(jsonArrayString)
            // Each element must be an object with "key" and "value" strings, and org.json's
            // getString throws if either is absent. For example, [{"key":"x","value":"y"}] leaves
            // the cache as x=y, with later duplicates overwriting earlier ones.
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                val key = obj.getString("key")
                val value = obj.getString("value")
                map[key] = value
            }
            cacheAppMessage = map
        } catch (e: Exception) {
            // Resetting to null makes the next getMessageData reload the table from
            // "appMessageData" in the store.
            cacheAppMessage = null
            e.printStackTrace()
        }
    }

    /**
     * data must have the same shape as the stored "translations_new" value, {"_j": {...}}. For
     * example, {"_j":{"colour_studio_step4_result":"Result"}} makes translate(SEASON_LABEL_RESULT,
     * context) return "Result". Parse errors are not caught here, so they reach the caller.
     */
    fun setCache(data: String) {
        val jsonObject = gson.fromJson(data, JsonObject::class.java)
        val _j = jsonObject.getAsJsonObject("_j")
        val type = object : TypeToken<MutableMap<String, String>>() {}.type
        cachedTranslations = gson.fromJson(_j, type)
    }

    /**
     * Dịch key gốc thành chuỗi đã lưu trong translations
     * @param key Key gốc cần dịch
     * @return Chuỗi đã dịch, hoặc key gốc nếu không tìm thấy
     */
    fun translate(key: String, mContext:Context): String {
        var translationsData: Map<String, String>? = null
        // When cachedTranslations is null, this loads it through getTranslationsFromHawk;
        // otherwise the cached map is handed back unchanged.
        getDataStoreTranslate(mContext, "translations", cachedTranslations) { result ->
            translationsData = result
        }
        // Both an empty table and a missing key fall back to the key itself. For example, with no
        // stored translations, translate(UNDERTONE_LABEL_TITLE, context) returns
        // "colour_studio_step1_label_select_title".
        if (translationsData.isNullOrEmpty()) return key
        return translationsData!![key] ?: key
    }
}
