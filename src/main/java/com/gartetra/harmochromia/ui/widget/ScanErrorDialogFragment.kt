/*
 * Shows a scan error dialog whose title, description and button text come from TranslationUtils
 * when the view is created. In onStart, the window gets a transparent background, full width,
 * content height and central placement. The button first dismisses the dialog and then notifies
 * whichever listener setTryAgainListener last stored. If no listener has been set, tapping only
 * dismisses.
 */
package com.gartetra.harmochromia.ui.widget

import callbacks.TryAgainListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.DialogHcScanErrorLayoutBinding
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener

/**
 * Tells that the scan found no face; "try again" closes the dialog and calls the listener. The
 * framework re-creates the dialog through the empty constructor.
 */
class ScanErrorDialogFragment() : DialogFragment() {

    /**
     * The argument is not kept, and mContext below reads the attached context instead.
     */
    constructor(mContext: Context) : this()

    /**
     * requireContext throws while the fragment is detached, so read this only between attach and
     * detach.
     */
    val mContext: Context get() = requireContext()

    private lateinit var binding: DialogHcScanErrorLayoutBinding
    /**
     * Null until setTryAgainListener is called. A re-created instance starts with no listener
     * until it is set again.
     */
    private var tryAgain: TryAgainListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_hc_scan_error_layout, container, false)

        binding.dialogScanErrorTitle.text = TranslationUtils.translate(TranslationUtils.CHROMATIC_SCAN_FAIL_TITLE, mContext)
        binding.dialogScanErrorDesc.text = TranslationUtils.translate(TranslationUtils.CHROMATIC_SCAN_FAIL_DESC, mContext)
        binding.tryAgainButton.text = TranslationUtils.translate(TranslationUtils.CHROMATIC_SCAN_FAIL_BTN, mContext)
        // Dismissing first means the dialog is already closing when the listener starts its retry.
        binding.tryAgainButton.setOnDebouncedClickListener {
            dismiss()
            tryAgain?.onTryAgain()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after super.onStart, so it is looked up here, and a
        // missing window skips the styling.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning the attributes back is what makes the window apply the new size and
            // gravity.
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setTryAgainListener(listener: TryAgainListener) {
        this.tryAgain = listener
    }
}
