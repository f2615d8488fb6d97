/*
 * Hosts a navigation-graph flow whose fragments share one ViewModel. Callers build the launch
 * Intent with Arguments through createIntent, and onResume reads them back to post the logo and
 * any earlier ColorHarmony result into LiveData. Fragments store manual skin, hair and eye choices
 * with setManualChromatic, then finish through returnColorHarmonyResult or returnResultFailure.
 * Both wrap the outcome in a Result and pass it to onHarmochromiaResult, which subclasses
 * override. Up navigation goes through the replaceable upNavigation lambda, which is reset to the
 * nav-controller default on every destination except hcCoreFragment.
 */
package com.gartetra.harmochromia.ui.feature

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.gartetra.harmochromia.R.drawable
import com.gartetra.harmochromia.R.id
import com.gartetra.harmochromia.R.string
import com.gartetra.harmochromia.api.RetrofitClient
import com.gartetra.harmochromia.api.model.AppMessage
import com.gartetra.harmochromia.databinding.ActivityHcBinding
import com.gartetra.harmochromia.models.ColorHarmony
import com.gartetra.harmochromia.models.ManualChromatic
import com.gartetra.harmochromia.models.Season
import com.gartetra.harmochromia.models.Skin
import com.gartetra.harmochromia.ui.exceptions.EmptyHamochromiaException
import com.gartetra.harmochromia.ui.widget.getKey
import com.gartetra.harmochromia.ui.widget.key
import com.gartetra.harmochromia.utils.Result
import com.gartetra.harmochromia.utils.TranslationUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("MemberVisibilityCanBePrivate")
open class HCActivity : AppCompatActivity() {

	data class Arguments(
		@param:DrawableRes val companyLogo: Int,
		val lastResult: ColorHarmony? = null,
	) : Parcelable {
		/**
		 * Writes companyLogo, then a 1 or 0 flag saying whether a lastResult follows;
		 * createFromParcel must read the values in this same order.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(companyLogo)
			lastResult?.let {
				dest.writeInt(1)
				it.writeToParcel(dest, flags)
			} ?: dest.writeInt(0)
		}

		override fun describeContents(): Int = 0

		companion object CREATOR : Parcelable.Creator<Arguments> {
			/**
			 * Reads fields in the order writeToParcel wrote them; a flag of 0 gives a null
			 * lastResult without reading further.
			 */
			override fun createFromParcel(parcel: Parcel): Arguments = Arguments(
				companyLogo = parcel.readInt(),
				lastResult = if (parcel.readInt() == 0) null else ColorHarmony.CREATOR.createFromParcel(parcel),
			)

			override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
		}
	}

	class ViewModel(private val app: Application) : AndroidViewModel(app) {

		/**
		 * Starts as null so observers can tell "no result yet" apart from a Success or a Failure.
		 */
		val lastResult = MutableLiveData<Result<ColorHarmony>?>(null)
		val title = MutableLiveData<String>()
		val logo = MutableLiveData<Int>()
		/**
		 * Filled by setManualChromatic and read by returnColorHarmonyResult; null means no manual
		 * selection was made.
		 */
		var step2ManualChromatic = MutableLiveData<ManualChromatic?>()

		fun getAppMessage() {
			val api = RetrofitClient.mtelApiService
			api.getAppMessage().enqueue(object : Callback<AppMessage> {
				override fun onResponse(
					call: Call<AppMessage>,
					response: Response<AppMessage>
				) {
				}

				override fun onFailure(call: Call<AppMessage>, t: Throwable) {
				}
			})
		}

		/**
		 * A null resource id falls back to hc_feature_title; postValue allows calls from
		 * background threads.
		 */
		fun setTitle(@StringRes str: Int?) {
			title.postValue(app.getString(str ?: string.hc_feature_title))
		}

	}

	private lateinit var binding: ActivityHcBinding
	val viewModel by viewModels<ViewModel>()

	/**
	 * Default up handler for the nav host; when there is nothing to pop it returns false, so
	 * onSupportNavigateUp falls through to super.
	 */
	private val defaltUpNavigation: () -> Boolean = { Navigation.findNavController(this, id.hcOnboardingNavHost).navigateUp() }

	/**
	 * Function which override default onSupportNavigateUp method for custom back navigation from within child fragments of this activity
	 * Function must return Boolean value (True = override is overriding default navigation, false = default navigation is performed)
	 */
	var upNavigation: () -> Boolean = defaltUpNavigation

	/**
	 * The listener resets upNavigation on every destination other than hcCoreFragment, so a custom
	 * handler installed there lasts only while that screen is shown.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		registerDevice()
		// lifecycleOwner must be set so that data-bound LiveData in vm updates the views.
		binding = ActivityHcBinding.inflate(layoutInflater).apply {
			vm = viewModel
			lifecycleOwner = this@HCActivity
		}
		setContentView(binding.root)
		(supportFragmentManager.findFragmentById(id.hcOnboardingNavHost) as NavHostFragment)
			.navController
			.addOnDestinationChangedListener { _, destination, _ ->
				if (destination.id != id.hcCoreFragment) setDefaultUpNavigation()
			}
	}

	/**
	 * Runs on every resume, so the intent's lastResult is posted again each time the activity
	 * comes back to the foreground.
	 */
	override fun onResume() {
		super.onResume()
		requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		parseInput(intent)?.let { input ->
			input.lastResult?.let { viewModel.lastResult.postValue(Result.Success(it)) }
		}
		// Without Arguments in the intent, the logo falls back to a bundled drawable.
		parseInput(intent)?.let { input ->
			viewModel.logo.postValue(input.companyLogo)
		} ?: viewModel.logo.postValue(drawable.marionnaud_logo)
	}

	/**
	 * super runs only when the current upNavigation lambda returns false.
	 */
	override fun onSupportNavigateUp(): Boolean = upNavigation() || super.onSupportNavigateUp()

	/**
	 * Each chosen trait is translated from its key plus "_api_value"; missing traits stay "". For
	 * example, if only skin is set, the JSON is
	 * {"skinTone":<translated>,"hairColor":"","eyeColor":""}.
	 */
	internal fun returnColorHarmonyResult(season: Season?) {

		var skinTone = ""
		var hairColor = ""
		var eyeColor = ""

		val obj = JSONObject()
		var skin : Skin?=null
		if (viewModel.step2ManualChromatic.value != null){

			if (viewModel.step2ManualChromatic.value?.skin != null) {
				skin = viewModel.step2ManualChromatic.value?.skin
				skinTone = TranslationUtils.translate(skin?.key + "_api_value", this)
			}


			if (viewModel.step2ManualChromatic.value?.hair != null){
				val hair = viewModel.step2ManualChromatic.value?.hair
				hairColor = TranslationUtils.translate(hair?.getKey() +"_api_value", this)
			}


			if (viewModel.step2ManualChromatic.value?.eyes != null){
				val eyes = viewModel.step2ManualChromatic.value?.eyes
				eyeColor = TranslationUtils.translate(eyes?.getKey()+"_api_value", this)

			}
		}
		obj.put("skinTone", skinTone)
		obj.put("hairColor", hairColor)
		obj.put("eyeColor", eyeColor)
		// A null season yields Failure(EmptyHamochromiaException), and the built JSON is
		// discarded.
		val result = season?.let { Result.Success(ColorHarmony(it, obj.toString())) } ?: Result.Failure(
            EmptyHamochromiaException()
        )
		onHarmochromiaResult(result)
	}

	internal fun returnResultFailure(exception: Exception) {
		onHarmochromiaResult(Result.Failure(exception))
	}

	private fun registerDevice() {
		// Do some work if needed
	}

	fun setDefaultUpNavigation() {
		upNavigation = defaltUpNavigation
	}

	fun setManualChromatic(chromatic: ManualChromatic?) {
		viewModel.step2ManualChromatic.postValue(chromatic)
	}

	/**
	 * Does nothing here; subclasses launched through createIntent override it to receive the
	 * outcome.
	 */
	open fun onHarmochromiaResult(result: Result<ColorHarmony>) {}

	companion object{
		private const val inputKey = "com.gartetra.harmochromia.input"
		fun <T: HCActivity> createIntent(context: Context, containerActivity: Class<T>, input: Arguments): Intent {
			val intent = Intent(context, containerActivity)
			intent.putExtra(HCActivity.inputKey, input)
			return intent
		}

		/**
		 * Returns null when the extra is absent, for example when the activity was started without
		 * createIntent.
		 */
		fun parseInput(intent: Intent) : Arguments? = intent.getParcelableExtra(inputKey)
	}
}
