/*
 * Walks the colour analysis end to end under Robolectric. launch builds the translations and the
 * message list from the server's JSON as the JavaScript side would, calls the native module on
 * MainActivity's React instance, then builds FeatureContainerActivity from the intent MainActivity
 * was asked to start. Later, reply feeds the finished activity's result back through MainActivity
 * so that the promise's answer lands in answers. In between, core and step dig through two nested
 * NavHostFragments to the current step, and choose, tap, idle and waitFor drive that step. The
 * frame the scan reads is set on j_2 before launch; launch also sets main, started and controller
 * for the later helpers.
 */
package com.lorrevo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.lifecycle.j_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.DialogChoiceDoneLayoutBinding
import com.gartetra.harmochromia.databinding.FragmentHcArBinding
import com.gartetra.harmochromia.databinding.FragmentHcChromaticBinding
import com.gartetra.harmochromia.databinding.FragmentHcSeasonBinding
import com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment
import com.gartetra.harmochromia.ui.feature.core.controls.HCChromaticFragment
import com.gartetra.harmochromia.ui.feature.core.controls.HCContrastFragment
import com.gartetra.harmochromia.ui.feature.core.controls.HCUndertoneFragment
import com.gartetra.harmochromia.ui.widget.AudioPlayerView
import com.gartetra.harmochromia.ui.widget.HCRadioButton
import com.facebook.react.bridge.PromiseImpl
import com.google.ar.sceneform.Sceneform
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInServer
import starts.ScreenPrinter
import java.net.URL
import java.time.Duration
import java.util.Locale

/**
 * The colour analysis as the React Native app starts it: its JavaScript fetches the translations
 * and app messages from the server and hands them to OpenNativeBeautyFace.launchBeautyActivity,
 * which launches FeatureContainerActivity with the language; the reply settles the promise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureContainerActivityTest {
    /**
     * Path prefix shared by the JSON fetches in launch and by the audio URLs that the media tests
     * register.
     */
    private val api = "/store/seahk/api/v1.0.0/"
    private lateinit var main: MainActivity
    private lateinit var controller: ActivityController<FeatureContainerActivity>
    private lateinit var started: Intent
    /**
     * Resolve and reject both add to this list, so reply can demand exactly one answer of either
     * kind.
     */
    private val answers = mutableListOf<Any?>()

    @Before
    fun setUp() {
        StandInServer.start()
        Sceneform.supported = false
        j_2.available = true
        // Reset before each test so that no test inherits another's frame or availability; tests
        // that need a frame set one before launch.
        j_2.frame = null
    }

    /**
     * Reads the whole body and parses it as a JSON object; a failed request or a body that isn't
     * an object throws and fails the test.
     */
    private fun get(path: String) = JSONObject(URL(StandInServer.baseUrl() + api + path).readText())

    /** The React Native side's part, then the activity the module started, as the host starts it. */
    private fun launch(language: String = "en"): Activity {
        // The server's data.general map is wrapped under "_j", the shape TranslationUtils reads
        // its texts from.
        val translations = JSONObject().put("_j", get("translation/general?lang=$language").getJSONObject("data").getJSONObject("general"))
        val messages = JSONArray()
        val list = get("appMsg/list").getJSONArray("data")
        for (i in 0 until list.length()) {
            // Each entry's messageCode and message become key and value, the array shape that
            // setAppMessageData parses.
            messages.put(JSONObject().put("key", list.getJSONObject(i).getString("messageCode")).put("value", list.getJSONObject(i).getString("message")))
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.application as MainApplication).a().reactInstanceManager.callNativeMethod("OpenNativeBeautyFace", "launchBeautyActivity",
            translations.toString(), messages.toString(), language, PromiseImpl({ answers.add(it[0]) }, { answers.add(it[0]) }))
        // Robolectric only records activities started for a result. This intent is used to build
        // the activity and is also kept for reply, which needs it to match the result to the
        // request.
        started = shadowOf(main).nextStartedActivityForResult.intent
        // setup takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(FeatureContainerActivity::class.java, started).setup()
        val activity = controller.get()
        idle(200) // the camera opens
        return activity
    }

    /**
     * idleFor moves the main looper's clock forward by millis and runs each task due by then; with
     * 0 it runs only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A tap; the screens' buttons ignore a second tap within 700 ms. */
    private fun tap(view: View) {
        // 800 ms is past the 700 ms window, so a following tap isn't ignored.
        view.performClick()
        idle(800)
    }

    private fun core(activity: Activity): HCCoreHostFragment {
        // The activity's hcOnboardingNavHost shows HCCoreHostFragment as its primary navigation
        // fragment; the cast fails while any other destination is showing.
        val host = (activity as FeatureContainerActivity).supportFragmentManager.findFragmentById(R.id.hcOnboardingNavHost) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as HCCoreHostFragment
    }

    private fun step(activity: Activity): Fragment {
        // Steps live one level deeper, in the core fragment's hcFeatureNavHost; the !! fails if
        // that host has no current destination.
        val host = core(activity).childFragmentManager.findFragmentById(R.id.hcFeatureNavHost) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The caller picks T and the cast is unchecked, so a wrong binding type fails where its fields
     * are first used. A view not inflated through data binding gives null and fails here.
     */
    private fun <T : ViewDataBinding> binding(fragment: Fragment): T = DataBindingUtil.getBinding(fragment.requireView())!!

    /**
     * Searches depth first in child order, so an index in choose counts HCRadioButtons in layout
     * order across the whole screen. The HCRadioButton case is matched before ViewGroup, so an
     * option's own children are not searched.
     */
    private fun options(view: View): List<HCRadioButton<*>> = when (view) {
        is HCRadioButton<*> -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { options(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The tap goes to the hcOptionButton inside the option, not to the option view itself.
     */
    private fun choose(fragment: Fragment, index: Int) = tap(options(fragment.requireView())[index].findViewById<View>(R.id.hcOptionButton)!!)

    /** Prints the screen and writes its PNG; none of its texts is a raw translation key. */
    private fun screen(activity: Activity, name: String): List<String> =
        ScreenPrinter.show(activity, name).also { texts -> assertTrue(texts.toString(), texts.none { it.startsWith("colour_studio_") }) }

    /**
     * Returns null when no fragment has the tag, for example after the dialog was dismissed.
     */
    private fun dialog(fragment: Fragment, tag: String) = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun waitFor(condition: () -> Boolean) {
        // 400 rounds with 25 ms of real sleep give background work roughly 10 s. Each round first
        // runs the main-looper tasks already due, so results posted back to the looper are handled
        // before condition is read.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /** A selfie: a face oval in front of a hair oval, on a plain background. */
    private fun selfie(withFace: Boolean = true): Bitmap {
        // Pixel i sits at x = i % 200 and y = i / 200; for example, i = 401 is (1, 2).
        val pixels = IntArray(200 * 240) { i ->
            val x = i % 200
            val y = i / 200
            // Tests for a point inside or on an axis-aligned ellipse. With the face oval, (100,
            // 200) gives 0 + (70 / 70)² = 1, so it counts as inside.
            fun inOval(cx: Int, cy: Int, rx: Int, ry: Int) =
                ((x - cx) / rx.toDouble()).let { it * it } + ((y - cy) / ry.toDouble()).let { it * it } <= 1.0
            // The face is tested first, so it covers the hair where the two overlap. The hair oval
            // spans y 25 to 195 and the face spans y 60 to 200, so hair shows above and beside the
            // face. Without a face, every pixel is background.
            when {
                withFace && inOval(100, 130, 50, 70) -> Color.rgb(224, 184, 154)
                withFace && inOval(100, 110, 70, 85) -> Color.rgb(59, 36, 23)
                else -> Color.rgb(106, 140, 175)
            }
        }
        return Bitmap.createBitmap(pixels, 200, 240, Bitmap.Config.ARGB_8888)
    }

    /** Undertone: picks option 0 (warm) or 1 (cold), confirms the choice in its dialog. */
    private fun undertone(activity: Activity, option: Int, capture: Boolean) {
        val undertone = step(activity) as HCUndertoneFragment
        choose(undertone, option)
        if (capture) assertTrue(screen(activity, "harmochromia-1-undertone").contains("Which suits you better: gold or silver?"))
        // Undertone and contrast share the FragmentHcArBinding layout, so both confirm through
        // hcUndertoneButton.
        tap(binding<FragmentHcArBinding>(undertone).hcUndertoneButton)
        val shown = dialog(undertone, "choiceDoneDialog")!!
        // as after a rotation: the empty constructor, then the saved arguments
        val rebuilt = undertone.childFragmentManager.fragmentFactory.instantiate(activity.classLoader, shown.javaClass.name) as DialogFragment
        rebuilt.arguments = shown.arguments
        rebuilt.show(undertone.childFragmentManager, "rebuilt")
        idle()
        // The rebuilt dialog has only the arguments, so matching texts show that the displayed
        // result is carried by the arguments alone.
        assertEquals(binding<DialogChoiceDoneLayoutBinding>(shown).resultTv.text, binding<DialogChoiceDoneLayoutBinding>(rebuilt).resultTv.text)
        // Dismissed before the original's Continue is tapped, so only one dialog is left to move
        // the flow on.
        rebuilt.dismiss()
        tap(binding<DialogChoiceDoneLayoutBinding>(shown).continueTv)
    }

    /** Chromatic type: the preparation countdown, then the scan of the camera's frame. */
    private fun scan(activity: Activity): HCChromaticFragment {
        val chromatic = step(activity) as HCChromaticFragment
        // 3500 ms of looper time covers the preparation countdown.
        idle(3500)
        // Done once the core fragment's view model reports scanning as false; waitFor keeps
        // turning the looper until then.
        waitFor { core(activity).viewModel.scanning.value == false }
        return chromatic
    }

    /** Contrast: picks option 0 (low) or 1 (high) and goes on to the season. */
    private fun contrast(activity: Activity, option: Int, capture: Boolean) {
        val contrast = step(activity) as HCContrastFragment
        choose(contrast, option)
        if (capture) assertTrue(screen(activity, "harmochromia-3-contrast").contains("High or low contrast?"))
        tap(binding<FragmentHcArBinding>(contrast).hcUndertoneButton)
    }

    /** The reply the module's promise gets, once the host hands the finished screen's result back. */
    private fun reply(activity: Activity): JSONObject {
        // The activity must have finished itself with its result before that result can be
        // delivered.
        assertTrue(activity.isFinishing)
        // Delivered to MainActivity with the same intent it was asked to start, as the host would
        // deliver it after the activity finishes.
        shadowOf(main).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // single fails if the promise was settled twice or not at all.
        return JSONObject(answers.single() as String)
    }

    /** The season screen: its result, then Continue and Discover your result. */
    private fun season(activity: Activity, capture: Boolean) {
        val season = binding<FragmentHcSeasonBinding>(step(activity))
        if (capture) assertTrue(screen(activity, "harmochromia-4-season").containsAll(listOf("Your season", "Spring")))
        tap(season.continueButton)
        tap(season.discoverResultButton)
    }

    @Test
    fun warmUndertoneScannedFaceAndHighContrastReturnSpring() {
        j_2.frame = selfie()
        val activity = launch()
        undertone(activity, 0, capture = true)

        val chromatic = scan(activity)
        assertEquals(View.GONE, binding<FragmentHcChromaticBinding>(chromatic).scanningLayout.visibility) // a face was found
        assertTrue(screen(activity, "harmochromia-2-chromatic").contains("Choose my colours"))
        // Skip goes on without a manual choice, which is why manualChromatic below holds only
        // empty strings.
        tap(binding<FragmentHcChromaticBinding>(chromatic).skipTv)

        contrast(activity, 1, capture = true)
        season(activity, capture = true)

        val reply = reply(activity)
        assertEquals("BLISSFUL_SPRING", reply.getString("season"))
        assertEquals("""{"skinTone":"","hairColor":"","eyeColor":""}""", reply.getString("manualChromatic"))
    }

    @Test
    fun coldUndertoneManualColoursAndLowContrastReturnSummer() {
        j_2.frame = selfie()
        val activity = launch()
        undertone(activity, 1, capture = false)

        val chromatic = scan(activity)
        val chromaticBinding = binding<FragmentHcChromaticBinding>(chromatic)
        tap(chromaticBinding.hcUndertoneButton) // to the manual choice
        for (choice in listOf(0, 5, 7)) { // porcelain skin, blue eyes, black hair
            choose(chromatic, choice)
            if (choice == 0) assertTrue(screen(activity, "harmochromia-2-manual").containsAll(listOf("Choose your skin tone", "Porcelain")))
            // Each choice is confirmed before the next question. The reply lists the three answers
            // by field, not in the order they were chosen.
            tap(chromaticBinding.hcManualChromaticButton)
        }

        contrast(activity, 0, capture = false)
        season(activity, capture = false)

        val reply = reply(activity)
        assertEquals("DAZZLING_SUMMER", reply.getString("season"))
        assertEquals("""{"skinTone":"PORCELAIN","hairColor":"BLACK","eyeColor":"BLUE"}""", reply.getString("manualChromatic"))
    }

    @Test
    fun aFrameWithoutFaceShowsTheScanErrorAndTryAgainScansAgain() {
        j_2.frame = selfie(withFace = false)
        val activity = launch()
        undertone(activity, 0, capture = false)

        val chromatic = scan(activity)
        // A frame without a face ends the scan with this dialog rather than with a result.
        val error = dialog(chromatic, "ScanErrorDialogFragment")!!
        // as after a rotation: the framework's empty constructor
        val rebuilt = chromatic.childFragmentManager.fragmentFactory.instantiate(activity.classLoader, error.javaClass.name) as DialogFragment
        rebuilt.show(chromatic.childFragmentManager, "rebuilt")
        idle()
        val title = R.id.dialog_scan_error_title
        assertEquals(error.requireView().findViewById<TextView>(title)!!.text, rebuilt.requireView().findViewById<TextView>(title)!!.text)
        rebuilt.dismiss()
        // The face frame is set before Try again, so the second scan finds a face.
        j_2.frame = selfie()
        tap(error.requireView().findViewById<View>(R.id.tryAgainButton)!!)
        waitFor { core(activity).viewModel.scanning.value == false }
        assertEquals(View.VISIBLE, binding<FragmentHcChromaticBinding>(chromatic).shareFacialLayout.visibility)
        assertTrue(error.dialog == null || !error.dialog!!.isShowing)
    }

    @Test
    fun theCountdownEndingWhileTheAppIsInTheBackgroundClosesItsDialog() {
        val activity = launch()
        undertone(activity, 0, capture = false)
        val chromatic = step(activity)
        // Once saveInstanceState has run, a plain fragment commit throws, so the countdown here
        // ends while the screen can't change its fragments in the ordinary way.
        controller.pause().stop().saveInstanceState(Bundle()) // sent to the background
        idle(3500) // the countdown ends
        controller.restart().resume()
        assertNull(dialog(chromatic, "showScanningPrepare"))
    }

    @Test
    fun switchingToTheManualChoiceWhileTheScanWaitsShowsNoScanError() {
        val activity = launch() // the camera delivers no frame, so the scan keeps waiting
        undertone(activity, 0, capture = false)

        val chromatic = step(activity) as HCChromaticFragment
        idle(3500) // the preparation countdown starts the scan
        val chromaticBinding = binding<FragmentHcChromaticBinding>(chromatic)
        tap(chromaticBinding.hcUndertoneButton) // to the manual choice
        idle(15000) // past the scan's time limit
        assertNull(dialog(chromatic, "ScanErrorDialogFragment"))
        assertEquals(View.VISIBLE, chromaticBinding.hcManualChromaticControlLayout.visibility)
    }

    @Test
    fun theFaqAndTutorialDialogsOpenAndClose() {
        val activity = launch()
        val core = core(activity)
        tap(core.requireView().findViewById<View>(R.id.question_logo)!!)
        val faq = dialog(core, "FAQDialogFragment")!!
        assertEquals("Answer three questions to find your colour season: your undertone, your colouring and your contrast.", faq.requireView().findViewById<TextView>(R.id.dialog_faq_desc)!!.text.toString())
        // as after a rotation: the framework's empty constructor
        val rebuilt = core.childFragmentManager.fragmentFactory.instantiate(activity.classLoader, faq.javaClass.name) as DialogFragment
        rebuilt.show(core.childFragmentManager, "rebuilt")
        idle()
        // The same text from the empty constructor shows that the description doesn't depend on
        // constructor arguments.
        assertEquals(faq.requireView().findViewById<TextView>(R.id.dialog_faq_desc)!!.text, rebuilt.requireView().findViewById<TextView>(R.id.dialog_faq_desc)!!.text)
        rebuilt.dismiss()
        tap(faq.requireView().findViewById<View>(R.id.confirm_button)!!)
        assertTrue(faq.dialog == null || !faq.dialog!!.isShowing)

        val undertone = step(activity)
        tap(undertone.requireView().findViewById<View>(R.id.show_dialog_tip_ly)!!)
        val tutorial = dialog(undertone, "TutorialDialogFragment")!!
        assertEquals("Warm or cool undertone?", tutorial.requireView().findViewById<TextView>(R.id.dialog_title)!!.text.toString())
        assertEquals(3, tutorial.requireView().findViewById<ViewGroup>(R.id.item_layout)!!.childCount)
        tap(tutorial.requireView().findViewById<View>(R.id.dialog_close_ly)!!)
        assertTrue(tutorial.dialog == null || !tutorial.dialog!!.isShowing)
    }

    @Test
    fun theTutorialsAudioGuidancePlaysThroughThePlayerView() {
        val audio = StandInServer.baseUrl() + api + "audio/how_to_play.wav" // the server's message links its recording
        // Registers the audio URL as a 60 s source with no preparation delay. The URL must equal
        // the one the player sets, or the shadow player has no data for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60000, 0))
        val activity = launch()
        val undertone = step(activity)
        tap(undertone.requireView().findViewById<View>(R.id.show_dialog_tip_ly)!!)
        val player = dialog(undertone, "TutorialDialogFragment")!!.requireView().findViewById<AudioPlayerView>(R.id.audio_play_view)!!
        assertEquals(View.VISIBLE, (player.parent as View).visibility)

        val button = player.findViewById<ImageView>(R.id.audioPlayOperationButton)!!
        button.performClick()
        // 1600 ms of looper time is past one second and short of two, so the played time reads
        // 00:01 and the button shows the pause icon.
        idle(1600)
        assertEquals(R.drawable.icon_audio_pause, shadowOf(button.drawable).createdFromResId)
        assertEquals("00:01", player.findViewById<TextView>(R.id.playedTime)!!.text.toString())
    }

    @Test
    fun aStepsSpeakerShowsAndPlaysItsAudioMessage() {
        val audio = StandInServer.baseUrl() + api + "audio/gold_silver_intro.wav" // the step's message links its recording
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60000, 0))
        val core = core(launch())
        val speaker = core.requireView().findViewById<View>(R.id.audio_play_control_layout)!!
        assertEquals(View.VISIBLE, speaker.visibility)
        tap(speaker)
        assertTrue(core.isMediaPlaying)
        assertEquals("Pause", core.requireView().findViewById<TextView>(R.id.audio_status_text)!!.text.toString())
    }

    @Test
    fun withoutFrontCameraTheCallerGetsAnEmptyReply() {
        // With j_2.available false, the activity is already finishing after launch, and the reply
        // is an empty JSON object.
        j_2.available = false
        val activity = launch()
        assertEquals("{}", reply(activity).toString())
    }

    @Test
    fun theLanguageOfTheModuleIsTheScreensLocaleAndTexts() {
        val activity = launch("zh-HK")
        // The language string from the module becomes the activity's first configuration locale,
        // and the title comes from the zh-HK translations fetched in launch.
        assertEquals(Locale.forLanguageTag("zh-HK"), activity.resources.configuration.locales[0])
        assertEquals("金色定銀色較適合你？", binding<FragmentHcArBinding>(step(activity)).hcFragmentTitle.text.toString())
    }
}
