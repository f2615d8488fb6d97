/*
 * Base for activity-result contracts that carry Parcelable values: the launched activity ends
 * through setResult, setCanceled or setFailure, each of which finishes it, and the caller's
 * parseResult maps the result code and resultKey extra to a Result.
 */
package com.gartetra.harmochromia.ui.contracts

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import com.google.ar.core.exceptions.UnavailableException
import com.gartetra.harmochromia.utils.Result

import androidx.activity.result.contract.ActivityResultContract

abstract class HCBaseContract<I: Parcelable,O: Parcelable> : ActivityResultContract<Any?, Any?>() {
    protected abstract val resultKey: String
    protected open val inputKey: String? = null

    fun parseInput(intent: Intent): I? {
        // Returns null when no inputKey is set, without reading the intent.
        return inputKey?.let {
            intent.getParcelableExtra(it)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result<O> {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // RESULT_OK without a resultKey extra, as setFailure sends, becomes
                // Failure(UnavailableException).
                intent?.getParcelableExtra<O>(resultKey)?.let {
                    return Result.Success(it)
                }
                return Result.Failure(UnavailableException())
            }
            Activity.RESULT_CANCELED -> return Result.Canceled
        }
        // Any code other than RESULT_OK or RESULT_CANCELED ends here.
        return Result.Failure(UnknownError(""))
    }

    /**
     * generic error
     */
    fun setFailure(activity: Activity) {
        // The null intent makes parseResult return Failure instead of Success.
        activity.setResult(Activity.RESULT_OK,null)
        activity.finish()
    }

    /**
     * canceled
     */
    fun setCanceled(activity: Activity){
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /**
     * success
     */
    fun setResult(activity: Activity,parcelable: O){
        activity.setResult(Activity.RESULT_OK,makeResultIntent(parcelable))
        activity.finish()
    }

    private fun makeResultIntent(parcelable: O): Intent {
        val result = Intent()
        result.putExtra(resultKey,parcelable)
        return result
    }
}
