/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a title, an optional top
 * block with left and right icons, an optional audio player and a vertical stack of tutorial
 * items, each holding a row of half-width inner items. The constructor's list becomes dataList in
 * onCreate, and onCreateView then binds the header, shows or hides the player, builds one view per
 * item through initView and caps the content height after the first layout pass. onStart sizes and
 * places the window, and onDestroy releases the player, which depends on onCreateView having set
 * binding. A type of "HCUndertoneFragment" selects smaller top margins than any other value.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.DialogTurorialLayoutBinding
import com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData
import com.gartetra.harmochromia.ui.data.TutorialItem

class TutorialDialogFragment(private val list: MutableList<TutorialItem>, private val mContext: Context, val dialogTitle: String, val topLayoutData: TutorialDialogTopLayoutData?, val type: String, val audioUrl: String? = "") : DialogFragment() {

    private lateinit var binding: DialogTurorialLayoutBinding
    /**
     * After onCreate this refers to the constructor's list itself, not a copy.
     */
    private var dataList: MutableList<TutorialItem> = ArrayList()
    /**
     * Filled from audioUrl in onCreateView, with null turned into an empty string.
     */
    var mediaPlayerUrl: String = ""

    /**
     * Hands the URL to the player; the setup callback starts playback only when isAutoPlay is
     * true, so null counts as false. Of the listener callbacks, only onError acts: it shows the
     * exception message in a long toast.
     */
    private fun initMediaPlayer(isAutoPlay: Boolean? = false) {
        binding.audioPlayView.setupPlayer(mediaPlayerUrl) {
            if (isAutoPlay == true) {
                binding.audioPlayView.play()
            }
        }

        binding.audioPlayView.setAudioPlayerListener(object : AudioPlayerView.AudioPlayerListener {
            override fun onPlay() {

            }

            override fun onPause() {
            }

            override fun onPrepared() {
            }

            override fun onCompleted() {
            }

            override fun onError(e: Exception) {
                Toast.makeText(
                    requireContext(), e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Inflates one tutorial item against itemLayout without attaching it, so the view gets layout
     * params from that parent; the cast for the first item relies on them being
     * LinearLayoutCompat.LayoutParams.
     */
    private fun initView(index: Int, item: TutorialItem) {
        val inflat = LayoutInflater.from(mContext)
        val itemView = inflat.inflate(R.layout.layout_tutorial_item_view, binding.itemLayout, false)

        // A null or empty title leaves the text from the layout unchanged.
        if (item.tutorialThemeTitle?.isNotEmpty() == true) {
            itemView.findViewById<AppCompatTextView>(R.id.theme_title)!!.text =
                item.tutorialThemeTitle
        }

        // Two inner items fit side by side within 16dp margins on each side: at 1080 px wide and
        // density 3, 32dp is 96 px, giving 984 px and an inner width of 492 px.
        val screenWidth = getScreenWidth(mContext) - dpToPx(mContext, 32f)
        val innerItemWidth = screenWidth / 2

        if (item.innerItemLIst?.isNotEmpty() == true) {
            item.innerItemLIst?.forEachIndexed { _, innerItem ->
                val inflater = LayoutInflater.from(context)

                val innerItemView = inflater.inflate(
                    R.layout.layout_tutorial_inner_item_view,
                    itemView.findViewById(R.id.inner_item_layout),
                    false
                )
                val container = innerItemView.findViewById<LinearLayoutCompat>(R.id.inner_item_container)!!
                val params = container.layoutParams
                params.width = innerItemWidth
                container.layoutParams = params
                val imageView = innerItemView.findViewById<AppCompatImageView>(R.id.inner_item_image)!!
                // A missing image falls back to resource id 0, which leaves the image view without
                // a drawable.
                imageView.setImageResource(innerItem.innerItemImage ?: 0)
                val nameView = innerItemView.findViewById<AppCompatTextView>(R.id.inner_item_name)!!
                nameView.text = innerItem.innerItemName ?: ""
                itemView.findViewById<LinearLayoutCompat>(R.id.inner_item_layout)!!.addView(innerItemView)
            }

        }
        // Only the first item gets a top margin: 36dp for "HCUndertoneFragment", 48dp for any
        // other type.
        if (index == 0) {
            val params = itemView.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = if  (type == "HCUndertoneFragment") dpToPx(mContext, 36f) else dpToPx(mContext, 48f)
            itemView.layoutParams = params
        }

        binding.itemLayout.addView(itemView)
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 36dp at density
     * 2.625 gives 94.5 + 0.5 = 95.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Width in pixels taken from the resources' display metrics.
     */
    fun getScreenWidth(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the initial empty ArrayList, then points dataList at the constructor's list.
        this.dataList.clear()
        this.dataList = list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_turorial_layout, container, false)
        binding.dialogCloseLy.setOnClickListener {
            this.dismiss()
        }

        binding.dialogTitle.text = dialogTitle

        binding.topItem = topLayoutData
        binding.leftIcon.setImageResource(topLayoutData?.leftItem?.innerItemImage ?: 0)
        binding.rightIcon.setImageResource(topLayoutData?.rightItem?.innerItemImage ?: 0)

        val contentParams = binding.nestedScrollLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the scroll area below the header: 60dp for "HCUndertoneFragment", 80dp otherwise.
        // requestLayout applies the new margin.
        contentParams.topMargin = if  (type == "HCUndertoneFragment") dpToPx(mContext, 60f) else dpToPx(mContext, 80f)
        binding.nestedScrollLayout.layoutParams = contentParams
        binding.nestedScrollLayout.requestLayout()

        mediaPlayerUrl = audioUrl ?: ""
        // The player row is shown only for a non-null, non-empty URL, and it never autoplays from
        // here.
        if (!audioUrl.isNullOrEmpty()) {
            binding.audioPlayOutLayout.visibility = View.VISIBLE
            initMediaPlayer(false)
        } else {
            binding.audioPlayOutLayout.visibility = View.GONE
        }

        // Clears old item views so a recreated view does not stack duplicates before the items are
        // added again.
        binding.itemLayout.removeAllViews()

        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, item ->
                initView(index, item)
            }
        }

        val contentLayout: LinearLayoutCompat = binding.dialogContentLayout
        // Measured height is known only after layout, so the cap is applied here. With
        // heightPixels 2400 the limit is 2021 px. The listener removes itself after one pass, so
        // the requestLayout it may call does not run it again.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Limit the content to a fraction of the screen height
                val maxHeight = (mContext.resources.displayMetrics.heightPixels * 0.84241706f).toInt()
                if (contentLayout.measuredHeight > maxHeight) {
                    contentLayout.layoutParams.height = maxHeight
                    contentLayout.requestLayout()
                }
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
        return binding.root
    }

    /**
     * Releases the audio player when the fragment is destroyed; binding is lateinit, so this
     * throws if onCreateView never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.audioPlayView.release()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after creation, so its size and position are set here
        // rather than in onCreateView.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Set transparent background for window
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT // Full width
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM // Align window at bottom
                window.attributes = params
            }
        }
    }
}
