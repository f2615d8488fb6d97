/*
 * Provides a base fragment for a single-choice screen. Subclasses supply a title, a view model, a
 * starting value and the radio buttons, and they handle storing, texturing, the help dialog and
 * forward navigation. onViewCreated binds the layout to the view model, fills the options
 * container with the buttons and sets selectOption as the group's selection handler. Every
 * selection, whether it comes from the group or from onResume, passes through selectOption, so the
 * view model, the stored value, the group and the texture all change together. onNavigateForward
 * runs either from the undertone button or when the view model's navigation signal fires.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gartetra.harmochromia.databinding.FragmentHcArBinding
import com.gartetra.harmochromia.ui.widget.HCRadioButton
import com.gartetra.harmochromia.ui.widget.HCRadioGroup
import com.gartetra.harmochromia.utils.SignalLiveData
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener

abstract class HCBaseArControlsFragment<T> : HCBaseControlsFragment() {

    private var options: List<HCRadioButton<T>>? = null
    private lateinit var binding: FragmentHcArBinding
    /**
     * One group instance lives as long as the fragment and is reused when the view is recreated.
     * Its handler and options are replaced in each onViewCreated.
     */
    private val hcRadioGroup: HCRadioGroup<T> = HCRadioGroup(false)

    protected abstract val title: String

    protected abstract val viewModel: ViewModel<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHcArBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        initUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.tipTv.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.showDialogTipLy.setOnDebouncedClickListener {
            showDialog()
        }
        binding.hcUndertoneButton.setOnDebouncedClickListener {
            onNavigateForward()
        }

        binding.hcFragmentTitle.text = title
        binding.tipTv.text = TranslationUtils.translate(TranslationUtils.UNDERTONE_LABEL_HELP, requireContext())

        binding.hcUndertoneButton.text = viewModel.buttonText

        val context = binding.root.context

        binding.hcArOptions.removeAllViews()
        val buttons = getOptionsList(context)

        hcRadioGroup.onSelected = this::selectOption
        hcRadioGroup.options = buttons
        buttons.forEach {
            binding.hcArOptions.addView(it)
        }
        options = buttons

        // The signal is observed with the view lifecycle, so a signal sent through onAction(true)
        // only navigates while the view exists.
        viewModel.navigation.observe(viewLifecycleOwner) {
            onNavigateForward()
        }
    }

    protected abstract val initParam: T?

    protected abstract fun getOptionsList(context: Context): List<HCRadioButton<T>>

    private fun initUI() {
        // Runs on every resume, so returning to the screen re-selects initParam. A null initParam
        // passes through the unchecked cast and reaches selectOption as null, which clears the
        // choice.
        selectOption(initParam as T, null)
    }

    /**
     * Applies one option in a fixed order: it posts the option to the view model, hands it to
     * storeParam, resets the group to it and updates the texture. Passing null clears the
     * selection and also resets choiceDone.
     */
    fun selectOption(option: T?, index: Int?) {
        viewModel.select(option)
        storeParam(option)
        hcRadioGroup.reset(option)
        setTexture(option)
    }

    protected abstract fun setTexture(option: T?)

    protected abstract fun onNavigateForward()

    protected abstract fun storeParam(option: T?)

    protected abstract fun showDialog()

    val fragmentRootView: LinearLayoutCompat
        get() = binding.fragmentRootLayout

    abstract class ViewModel<T>(application: Application) :
        AndroidViewModel(application) {

        val param = MutableLiveData<T?>(null)
        /**
         * True exactly when param holds a non-null option. It stays false until the first
         * postValue is delivered.
         */
        val buttonEnabled = param.map { it != null }
        val choiceDone = MutableLiveData(false)

        abstract val buttonText: String

        abstract val result: LiveData<String>

        val navigation = SignalLiveData()

        /**
         * Passing true fires the navigation signal, which the fragment observes to call
         * onNavigateForward. Passing false only marks the choice as done and does not navigate.
         */
        fun onAction(navigate: Boolean) {
            if (navigate) {
                navigation.call()
            } else {
                choiceDone.postValue(true)
            }
        }

        /**
         * postValue delivers on the main thread later, so param and choiceDone do not change
         * synchronously inside this call. Selecting null also resets choiceDone to false.
         */
        fun select(option: T?) {
            param.postValue(option)
            if (option == null) {
                choiceDone.postValue(false)
            }
        }
    }
}
