/*
 * Serves as the base fragment for control screens shown inside the core host fragment. It installs
 * a shared options menu, sends close and home actions to the host, and exposes the host's
 * containers to subclasses. Subclasses reach the host through hcCoreFragment, which goes from the
 * enclosing NavHostFragment to that fragment's parent. On resume it expands the draggable
 * container's bottom sheet, locks dragging, attaches the subclass callback and then calls the
 * subclass hook; on pause it detaches the callback.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.ui.feature.HCBaseFragment
import com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment

abstract class HCBaseControlsFragment : HCBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu so that only menu_hc_feature plus the items added
        // by onCustomOptionsMenu remain.
        menu.clear()
        inflater.inflate(R.menu.menu_hc_feature, menu)
        onCustomOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.hcMenuClose -> onMenuActionClose()
            R.id.hcMenuRetry -> onMenuActionRetry()
            // The toolbar's home button closes the feature the same way as the close item.
            android.R.id.home -> onMenuActionClose()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A callback supplied by a subclass is added on resume and removed on pause, so it is
     * registered only while the fragment is resumed.
     */
    protected open val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onPause() {
        super.onPause()
        removeControlsGesture()
    }

    override fun onResume() {
        super.onResume()
        setupControlsGesture()
    }

    protected open fun onCustomOptionsMenu(menu: Menu) {}

    protected open fun onMenuActionRetry() {}

    private fun onMenuActionClose() {
        hcCoreFragment?.onClose()
    }

    open fun setCustomGestureBehavior(container: ViewGroup, bottomSheetBehavior: BottomSheetBehavior<ViewGroup>) {

    }

    val bottomControlsContainer: ViewGroup?
        get() = hcCoreFragment?.controlsTotalLayout

    val facialDataCapturedLayout: ViewGroup?
        get() = hcCoreFragment?.facialDataCapturedLayout

    val audioBtnView: LinearLayoutCompat?
        get() = hcCoreFragment?.audioControlView

    val draggableContainer: ViewGroup?
        get() = hcCoreFragment?.draggableContainer

    // The controls live inside a NavHostFragment whose parent is the core host fragment
    @get:JvmName("getHCCoreFragment")
    internal val hcCoreFragment: HCCoreHostFragment?
        get()  {
            // Any failure, including a cast to the wrong fragment type, yields null. Because of
            // this, every accessor below returns null rather than throwing when the fragment is
            // detached or placed elsewhere.
            return try {
                if (parentFragment == null ||
                    context == null ||
                    !requireParentFragment().isAdded) {
                    null
                } else {
                    val f = requireParentFragment() as NavHostFragment
                    f.parentFragment as HCCoreHostFragment
                }
            } catch (e: Exception) {
                null
            }
        }

    internal val hcCoreViewModel: HCCoreHostFragment.ViewModel?
        get() {
            return hcCoreFragment?.viewModel
        }

    private fun removeControlsGesture() {
        draggableContainer?.let { container ->
            var bottomSheetBehavior = BottomSheetBehavior.from(container)
            // Only the subclass callback is removed here. The expanded state and disabled dragging
            // set on resume are left unchanged.
            bottomSheetCallback?.apply { bottomSheetBehavior.removeBottomSheetCallback(this) }
        }
    }

    private fun setupControlsGesture() {
        draggableContainer?.let { container ->
            var bottomSheetBehavior = BottomSheetBehavior.from(container)

            bottomSheetCallback?.apply { bottomSheetBehavior.addBottomSheetCallback(this) }
            // Expands the sheet and disables dragging before the subclass hook runs, so
            // setCustomGestureBehavior can override either setting.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false

            setCustomGestureBehavior(container, bottomSheetBehavior)

            hcCoreViewModel?.apply {
                // Posts false to the host's showDragGesture. Nothing is posted when the host, its
                // view model or that LiveData is null.
                showDragGesture?.postValue(false)
            }
        }
    }
}
