/*
 * Shows a full-screen countdown dialog that the user can't cancel, with translated "ready" texts.
 * onCreateView starts a one-second CountDownTimer that rewrites the shown number. When the timer
 * ends, the dialog dismisses itself and then runs the listener given to
 * setCountDownFinishListener. The listener has to be set before the timer finishes, or nothing is
 * called.
 */
package com.gartetra.harmochromia.ui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.DialogScanningPreparationLayoutBinding
import com.gartetra.harmochromia.utils.TranslationUtils

/**
 * Asks the user to get ready and counts down from 3; at the end it closes and calls the listener.
 */
class ScanningPreparationDialogFragment : DialogFragment() {

    private lateinit var binding: DialogScanningPreparationLayoutBinding
    /**
     * Stays null until setCountDownFinishListener runs, and onFinish skips the call while it is
     * null.
     */
    private var onCountDownFinish: (() -> Unit)? = null
    /**
     * Kept so onDestroyView can stop the countdown.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_scanning_preparation_layout, container, false)
        binding.readyTitle.text = TranslationUtils.translate(TranslationUtils.CHROMATIC_READY_TITLE, requireContext())
        binding.readyDesc.text = TranslationUtils.translate(TranslationUtils.CHROMATIC_READY_DESC, requireContext())
        // The first tick needs a moment to arrive, so the starting number is written here.
        binding.countDownTv.text = COUNT_FROM.toString()
        // Back presses and outside taps can't close the dialog, so it only closes through
        // onFinish.
        isCancelable = false

        // Runs COUNT_FROM seconds with a tick each second, so 3 gives 3000 ms.
        timer = object : CountDownTimer(COUNT_FROM * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is rounded up to whole seconds: 2998 ms gives (2998+999)/1000
                // = 3, 1995 gives 2, and 990 gives 1. Plain division would show 2 right at the
                // start.
                binding.countDownTv.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                // The countdown may end after the screen's state was saved (the app sent to the
                // background), where dismiss() would throw.
                dismissAllowingStateLoss()
                // The listener runs after the dismiss call, so it sees a dialog that is already
                // closing.
                onCountDownFinish?.invoke()
            }
        }.start()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is only there once the dialog exists, and nothing is changed if it is null.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Matches the window to the whole screen, in place of the default dialog size.
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks and onFinish from writing to a binding whose view is gone.
        timer?.cancel()
    }

    fun setCountDownFinishListener(listener: () -> Unit) {
        onCountDownFinish = listener
    }

    companion object {
        /**
         * Sets both the first number shown and the timer length in seconds.
         */
        private const val COUNT_FROM = 3
    }
}
