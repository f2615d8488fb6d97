/*
 * Turns a colour-harmony result into a JSON string and hands it back to the caller as the activity
 * result, after onCreate applies any "language" extra as this screen's locale. Closing the screen
 * right after setResult returns that reply at once.
 */
package com.lorrevo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gartetra.harmochromia.models.ColorHarmony
import com.gartetra.harmochromia.ui.feature.HCActivity
import com.gartetra.harmochromia.ui.widget.seasonCode
import com.gartetra.harmochromia.utils.Result
import org.json.JSONObject
import java.util.Locale

class FeatureContainerActivity : HCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The language the React Native app passes becomes the locale of this screen's resources.
        intent.getStringExtra("language")?.let { language ->
            resources.configuration.setLocale(Locale.forLanguageTag(language))
            @Suppress("DEPRECATION")
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
    }

    override fun onHarmochromiaResult(result: Result<ColorHarmony>) {
        super.onHarmochromiaResult(result)

        val replyData = JSONObject()
        // A failed or other non-success result leaves both values null. JSONObject.put drops a
        // null value, so the caller still gets RESULT_OK with "{}" under "result".
        val successResult = result as? Result.Success<ColorHarmony>
        replyData.put("season", successResult?.let { it.data.season.seasonCode })
        replyData.put("manualChromatic", successResult?.data?.manualChromatic)

        val replyIntent = Intent()
        replyIntent.putExtra("result", replyData.toString())
        setResult(Activity.RESULT_OK, replyIntent)
        finish()
    }
}
