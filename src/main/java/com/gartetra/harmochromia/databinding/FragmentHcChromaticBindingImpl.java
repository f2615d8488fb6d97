/*
 * Connects fragment_hc_chromatic to HCChromaticFragment.ViewModel by copying five strings from the
 * model into five text views. setVm and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind. The framework later calls executeBindings, which takes and clears the bits under the
 * lock and, when either bit is set, reads all five getters and sets the texts. No model field is
 * observed, so text changes inside the model only appear after another setVm or invalidateAll
 * call.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.BR;
import com.gartetra.harmochromia.R;

public class FragmentHcChromaticBindingImpl extends FragmentHcChromaticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanning_layout, 6);
        sViewsWithIds.put(R.id.share_facial_layout, 7);
        sViewsWithIds.put(R.id.hc_manual_chromatic_control_layout, 8);
        sViewsWithIds.put(R.id.select_skin_tone_step_view, 9);
        sViewsWithIds.put(R.id.select_eye_colour_step_view, 10);
        sViewsWithIds.put(R.id.select_hari_color_step_view, 11);
        sViewsWithIds.put(R.id.select_title, 12);
        sViewsWithIds.put(R.id.hcManualOptions, 13);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Bit 0x1 means vm was replaced and 0x2 means a full refresh; it starts with every bit set,
     * and the constructor replaces that with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentHcChromaticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by slot; the private
        // constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHcChromaticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is zero because nothing here is observed; slot 5 becomes
        // hcManualChromaticButton, slot 4 hcUndertoneButton and slot 3 skipTv.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags the layout placed on these views, now that mapBindings has found
        // them.
        this.hcManualChromaticButton.setTag(null);
        this.hcUndertoneButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.skipTv.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first pass so every text is set even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone already
                // makes executeBindings refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.vm; a value of the wrong type for that id fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.gartetra.harmochromia.ui.feature.core.controls.HCChromaticFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.gartetra.harmochromia.ui.feature.core.controls.HCChromaticFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a bit set while a pass is running
            // is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the vm change before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with localFieldCount zero no field is registered here, so nothing needs
        // marking dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setVm arriving mid-pass is
        // handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareNowBtnTextVmGetShareNowBtnText = null;
        java.lang.String scanningTextVmGetScanningText = null;
        java.lang.String startTitleVmGetStartTitle = null;
        java.lang.String nextBtnTextVmGetNextBtnText = null;
        com.gartetra.harmochromia.ui.feature.core.controls.HCChromaticFragment.ViewModel vm = mVm;
        java.lang.String skipBtnTextVmGetSkipBtnText = null;

        // 0x3 covers both the vm bit and the full-refresh bit. With a null vm all five strings
        // stay null and every text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.scanningText
                    scanningTextVmGetScanningText = vm.getScanningText();
                    // read vm.startTitle
                    startTitleVmGetStartTitle = vm.getStartTitle();
                    // read vm.skipBtnText
                    skipBtnTextVmGetSkipBtnText = vm.getSkipBtnText();
                    // read vm.shareNowBtnText
                    shareNowBtnTextVmGetShareNowBtnText = vm.getShareNowBtnText();
                    // read vm.nextBtnText
                    nextBtnTextVmGetNextBtnText = vm.getNextBtnText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping: nextBtnText goes to hcManualChromaticButton, shareNowBtnText to
            // hcUndertoneButton, scanningText to the slot-1 view, startTitle to the slot-2 view
            // and skipBtnText to skipTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcManualChromaticButton, nextBtnTextVmGetNextBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcUndertoneButton, shareNowBtnTextVmGetShareNowBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, scanningTextVmGetScanningText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, startTitleVmGetStartTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipTv, skipBtnTextVmGetSkipBtnText);
        }
    }
}
