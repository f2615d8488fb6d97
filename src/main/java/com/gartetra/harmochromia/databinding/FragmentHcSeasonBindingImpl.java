/*
 * Binds an HCSeasonFragment.ViewModel to the season layout. Plain getters on the view model supply
 * seven labels. Two LiveData flags, read as Boolean, decide which pair of LinearLayoutCompat
 * groups is shown. mDirtyFlags records what changed: 0x1 when isTryOutColours emits, 0x2 when
 * isContinueClick emits, 0x4 for a new vm and 0x8 for full invalidation. onFieldChange, setVm and
 * invalidateAll set these bits under a lock on this. executeBindings takes a copy, clears the
 * field and updates only the views whose masks meet that copy. LiveData emissions reach
 * onFieldChange only while a lifecycle owner is set on the binding.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.BR;

public class FragmentHcSeasonBindingImpl extends FragmentHcSeasonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12–18 are found by view id; slots 0–11 come from binding tags in the layout, and
        // the constructor clears those tags.
        sViewsWithIds.put(AppResources.id.result_info_tv, 12);
        sViewsWithIds.put(AppResources.id.season_tip_tv, 13);
        sViewsWithIds.put(AppResources.id.season_gradient_under_line, 14);
        sViewsWithIds.put(AppResources.id.season_result_image, 15);
        sViewsWithIds.put(AppResources.id.seasonOptionsLayout, 16);
        sViewsWithIds.put(AppResources.id.hcArOptions, 17);
        sViewsWithIds.put(AppResources.id.tryOutColoursOptions, 18);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView1 and mboundView4 swap visibility on isContinueClick; mboundView5 and mboundView9
     * swap on isTryOutColours.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView9;

    public FragmentHcSeasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, indices 0–18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHcSeasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the LiveData slot count: slot 0 is isTryOutColours and slot 1 is isContinueClick,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.gartetra.harmochromia.ui.widget.GradientLineView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags on all twelve tagged views (slots 0–11) now that mapBindings has used
        // them.
        this.continueButton.setTag(null);
        this.discoverResultButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        this.resultWordTv.setTag(null);
        this.seasonTitle.setTag(null);
        this.tryOutColoursBackButton.setTag(null);
        this.tryOutColoursButton.setTag(null);
        this.tryOutColoursResultButton.setTag(null);
        setRootTag(root);
        // With vm still null, this first pass writes null texts and the default visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all three masks 0xd, 0xe and 0xc, so the next pass recomputes
                // every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when mDirtyFlags holds every bit, until a pass clears it; it
            // becomes true again after setVm, invalidateAll or a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only id accepted; any other id leaves everything unchanged and returns
        // false.
        if (BR.vm == variableId) {
            setVm((com.gartetra.harmochromia.ui.feature.core.controls.HCSeasonFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.gartetra.harmochromia.ui.feature.core.controls.HCSeasonFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies inside every mask, so a new vm refreshes all texts, both visibility pairs
            // and both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true return makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsTryOutColours((LiveData) object, fieldId);
            case 1 :
                return onChangeVmIsContinueClick((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsTryOutColours(LiveData VmIsTryOutColours, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; any other id returns false and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 falls only inside mask 0xd, so a try-out change recomputes just
                    // mboundView5 and mboundView9.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsContinueClick(LiveData VmIsContinueClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls only inside mask 0xe, so a continue change recomputes just
                    // mboundView1 and mboundView4.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy-and-clear happens under the lock, so bits set while this pass runs stay in
        // mDirtyFlags for the rebind they request instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTryOutColoursBtnGetTryOutColoursBtn = null;
        java.lang.String vmContinueText = null;
        // mVm is read once here; a setVm during the pass takes effect on the next pass.
        com.gartetra.harmochromia.ui.feature.core.controls.HCSeasonFragment.ViewModel vm = mVm;
        int vmIsContinueClickMboundView1Visibility = 0;
        java.lang.String vmResultTvText = null;
        java.lang.String vmDiscoverResultBtn = null;
        MutableLiveData vmIsTryOutColours = null;
        java.lang.String vmTryOutColoursBackBtn = null;
        java.lang.Boolean vmIsContinueClickGetValue = null;
        int vmIsTryOutColoursMboundView5Visibility = 0;
        java.lang.Boolean vmIsTryOutColoursGetValue = null;
        MutableLiveData vmIsContinueClick = null;
        int vmIsTryOutColoursMboundView9Visibility = 0;
        java.lang.String vmSeasonTitle = null;
        int vmIsContinueClickMboundView4Visibility = 0;
        boolean vmIsTryOutColoursGetValue0 = false;
        boolean vmIsContinueClickGetValue0 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // Runs for 0x1, 0x4 or 0x8: the try-out flag emitted, vm was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (vm != null) {
                            // read vm.isTryOutColours
                            vmIsTryOutColours = vm.isTryOutColours();
                        }
                        // Moves slot 0's observer to the current LiveData, or drops it when vm is
                        // null, so a replaced vm's flag no longer triggers this binding.
                        updateLiveDataRegistration(0, vmIsTryOutColours);


                        // A missing LiveData leaves the Boolean null, and safeUnbox turns null
                        // into false: with no vm, no LiveData or no value yet, mboundView5 shows
                        // and mboundView9 is hidden.
                        if (vmIsTryOutColours != null) {
                            // read vm.isTryOutColours.getValue()
                            vmIsTryOutColoursGetValue = (java.lang.Boolean) vmIsTryOutColours.getValue();
                        }


                        // read vm.isTryOutColours.getValue().booleanValue()
                        vmIsTryOutColoursGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTryOutColoursGetValue);
                        // The bits 0x10–0x800 lie outside the masks 0xf, 0xe, 0xd and 0xc, so they
                        // never change which later blocks run; they are set only on the local copy
                        // and are gone after the pass.
                        if((dirtyFlags & 0xdL) != 0) {
                            if(vmIsTryOutColoursGetValue0) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read vm.isTryOutColours.getValue().booleanValue() ? GONE : VISIBLE
                        vmIsTryOutColoursMboundView5Visibility = vmIsTryOutColoursGetValue0 ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read vm.isTryOutColours.getValue().booleanValue() ? VISIBLE : GONE
                        vmIsTryOutColoursMboundView9Visibility = vmIsTryOutColoursGetValue0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Runs for 0x2, 0x4 or 0x8: the continue flag emitted, vm was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            // read vm.isContinueClick
                            vmIsContinueClick = vm.isContinueClick();
                        }
                        // Slot 1 follows the same re-registration rule as slot 0.
                        updateLiveDataRegistration(1, vmIsContinueClick);


                        // As with the try-out flag, a null or unset value counts as false, so
                        // mboundView1 is visible and mboundView4 is hidden.
                        if (vmIsContinueClick != null) {
                            // read vm.isContinueClick.getValue()
                            vmIsContinueClickGetValue = (java.lang.Boolean) vmIsContinueClick.getValue();
                        }


                        // read vm.isContinueClick.getValue().booleanValue()
                        vmIsContinueClickGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsContinueClickGetValue);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(vmIsContinueClickGetValue0) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read vm.isContinueClick.getValue().booleanValue() ? GONE : VISIBLE
                        vmIsContinueClickMboundView1Visibility = vmIsContinueClickGetValue0 ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read vm.isContinueClick.getValue().booleanValue() ? VISIBLE : GONE
                        vmIsContinueClickMboundView4Visibility = vmIsContinueClickGetValue0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The text getters are not observed, so the labels refresh only for 0x4 or 0x8; after
            // a label value changes on the same vm, setVm or invalidateAll must run again.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (vm != null) {
                        // read vm.continueText
                        vmContinueText = vm.getContinueText();
                        // read vm.tryOutColoursBtn
                        vmTryOutColoursBtnGetTryOutColoursBtn = vm.getTryOutColoursBtn();
                        // read vm.resultTvText
                        vmResultTvText = vm.getResultTvText();
                        // read vm.discoverResultBtn
                        vmDiscoverResultBtn = vm.getDiscoverResultBtn();
                        // read vm.seasonTitle
                        vmSeasonTitle = vm.getSeasonTitle();
                        // read vm.tryOutColoursBackBtn
                        vmTryOutColoursBackBtn = vm.getTryOutColoursBackBtn();
                    }
            }
        }
        // Example: with a vm set, isContinueClick emitting true leaves only 0x2 dirty. 0x2 & 0xd
        // is 0, so the try-out pair is skipped. 0x2 & 0xe is 2, so mboundView1 turns GONE and
        // mboundView4 VISIBLE. 0x2 & 0xc is 0, so no text is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(vmIsContinueClickMboundView1Visibility);
            this.mboundView4.setVisibility(vmIsContinueClickMboundView4Visibility);
        }
        // The visibility values computed above are applied only when their own mask matched;
        // otherwise they keep their default of 0 and are not written.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView5.setVisibility(vmIsTryOutColoursMboundView5Visibility);
            this.mboundView9.setVisibility(vmIsTryOutColoursMboundView9Visibility);
        }
        // With vm null, all seven text views receive null.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, vmContinueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discoverResultButton, vmDiscoverResultBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultWordTv, vmResultTvText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonTitle, vmSeasonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tryOutColoursBackButton, vmTryOutColoursBackBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tryOutColoursButton, vmTryOutColoursBtnGetTryOutColoursBtn);
            // discoverResultBtn feeds both discoverResultButton and tryOutColoursResultButton, so
            // the two always carry the same label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tryOutColoursResultButton, vmDiscoverResultBtn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isTryOutColours
        flag 1 (0x2L): vm.isContinueClick
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.isTryOutColours.getValue() is false
        flag 5 (0x20L): vm.isTryOutColours.getValue() is true
        flag 6 (0x40L): vm.isContinueClick.getValue() is false
        flag 7 (0x80L): vm.isContinueClick.getValue() is true
        flag 8 (0x100L): vm.isContinueClick.getValue() is false
        flag 9 (0x200L): vm.isContinueClick.getValue() is true
        flag 10 (0x400L): vm.isTryOutColours.getValue() is false
        flag 11 (0x800L): vm.isTryOutColours.getValue() is true
    flag mapping end*/
}
