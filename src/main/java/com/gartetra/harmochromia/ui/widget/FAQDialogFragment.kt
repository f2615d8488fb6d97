/*
 * Shows a dialog with a translated FAQ message and a confirm button that dismisses it.
 * onCreateView inflates the data-binding layout and sets both texts. onStart then runs once the
 * dialog window exists; it clears the window background and stretches the window to fill the
 * screen, centered. A TryAgainListener can be stored through setTryAgainListener.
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
import com.gartetra.harmochromia.databinding.DialogHcFaqLayoutBinding
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener

/** The framework re-creates the dialog through the empty constructor; it needs nothing else. */
class FAQDialogFragment() : DialogFragment() {

    /**
     * Ignores its argument and delegates to the empty constructor, so the context always comes
     * from requireContext.
     */
    constructor(mContext: Context) : this()

    /**
     * Calls requireContext on every access, so it throws when the fragment is not attached.
     */
    val mContext: Context get() = requireContext()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: DialogHcFaqLayoutBinding
    private var tryAgain: TryAgainListener? = null

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog framework adds the returned root itself.
        binding = DataBindingUtil.inflate<DialogHcFaqLayoutBinding>(
            inflater,
            R.layout.dialog_hc_faq_layout,
            container,
            false
        )

        // Both texts are translated with mContext, the fragment's own context.
        binding.dialogFaqDesc.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_QUESTION_MARK_MSG, mContext)
        binding.confirmButton.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_QUESTION_MARK_CONFIRM, mContext)
        // Clicking confirm only closes the dialog.
        binding.confirmButton.setOnDebouncedClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here and not in onCreateView, since the dialog's window is ready by
        // onStart. The safe calls skip this step when there is no dialog or window.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The attributes are reassigned after being mutated so the window applies the new size
            // and gravity.
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setTryAgainListener(listener: TryAgainListener) {
        this.tryAgain = listener
    }

}
