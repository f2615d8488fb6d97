/*
 * A dialog fragment reporting a finished choice, with a translated title and button label, the
 * result and tip strings, and a logo chosen by type. The properties read the stored values back,
 * giving empty strings for missing keys. The continue button runs the callback from
 * setOnContinueClickListener and then dismisses; with no callback set, taps do nothing. onStart
 * stretches the window to full width, centres it and clears its background so only the inflated
 * layout shows.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gartetra.harmochromia.AppResources
import com.gartetra.harmochromia.databinding.DialogChoiceDoneLayoutBinding
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener

/**
 * Shows the result text and tip, picking the logo by type. They are kept in the arguments, so a
 * dialog that the framework re-creates through the empty constructor shows them again.
 */
class ChoiceDoneDialogFragment() : DialogFragment() {

    /**
     * The mContext argument is not stored, since the property of that name calls requireContext;
     * the continue callback is not in the arguments either, so a re-created dialog has none until
     * it is set again.
     */
    constructor(result: String, resultTip: String, mContext: Context, type: String) : this() {
        arguments = Bundle().apply {
            putString("result", result)
            putString("resultTip", resultTip)
            putString("type", type)
        }
    }

    val result: String get() = requireArguments().getString("result").orEmpty()
    val resultTip: String get() = requireArguments().getString("resultTip").orEmpty()
    /**
     * Throws when read while the fragment is not attached.
     */
    val mContext: Context get() = requireContext()
    val type: String get() = requireArguments().getString("type").orEmpty()

    private lateinit var binding: DialogChoiceDoneLayoutBinding
    private var onContinueClick: (() -> Unit)? = null

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 +
     * 0.5 = 6.
     */
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int =
        context.resources.displayMetrics.widthPixels

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            AppResources.layout.dialog_choice_done_layout,
            container,
            false
        )

        binding.continueTv.setOnDebouncedClickListener {
            if (onContinueClick != null) {
                onContinueClick?.invoke()
                dismiss()
            }
        }

        binding.dialogChoiceTitle.text = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_CHOICE_DONE_DIALOG_TITLE,
            mContext
        )
        binding.resultTv.text = result
        binding.dialogChoiceResultTip.text = resultTip
        binding.continueTv.text = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_CHOICE_DONE_DIALOG_CONTINUE_BTN,
            mContext
        )

        // Any type other than exactly "cold", including an empty one, gets the warm logo.
        if (type == "cold") {
            binding.choiceDialogLogoIv.setImageResource(AppResources.drawable.icon_choice_dialog_logo)
        } else {
            binding.choiceDialogLogoIv.setImageResource(AppResources.drawable.icon_choice_dialog_logo_warm)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            // The attributes are reassigned so the window applies the changed width, height and
            // gravity.
            attributes = params
        }

    }

    fun setOnContinueClickListener(listener: () -> Unit) {
        onContinueClick = listener
    }
}
