/*
 * Keeps hcUndertoneButton's enabled state in step with the view model's buttonEnabled LiveData.
 * setVm sets a dirty bit and asks for a rebind. The bind pass then reads vm.getButtonEnabled(),
 * registers it in observed slot 0, and applies its current value. When that LiveData later emits,
 * onFieldChange marks its bit so the next pass reapplies the value. As is usual for
 * ViewDataBinding, LiveData updates arrive only while a lifecycle owner is set on the binding.
 */
package com.gartetra.harmochromia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.BR;

public class FragmentHcArBindingImpl extends FragmentHcArBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds hcUndertoneButton, which is found by its layout tag, so id slots start at
        // 2.
        sViewsWithIds.put(AppResources.id.hc_fragment_title, 2);
        sViewsWithIds.put(AppResources.id.hcArOptions, 3);
        sViewsWithIds.put(AppResources.id.show_dialog_tip_ly, 4);
        sViewsWithIds.put(AppResources.id.tip_tv, 5);
    }

    public FragmentHcArBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the button at 1, and four id views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHcArBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields; its only slot, 0, holds vm.buttonEnabled.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.fragmentRootLayout.setTag(null);
        this.hcUndertoneButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, and it falls inside the 0x7 mask that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.gartetra.harmochromia.ui.feature.core.controls.HCBaseArControlsFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.gartetra.harmochromia.ui.feature.core.controls.HCBaseArControlsFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps the LiveData bit 0x1 if it is already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the buttonEnabled LiveData registered in executeBindings; no
                // other slot exists.
                return onChangeVmButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> VmButtonEnabled, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true tells the base class to schedule a
        // rebind after the bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartetra.harmochromia.ui.feature.core.controls.HCBaseArControlsFragment.ViewModel vm = mVm;
        boolean vmButtonEnabledGetValue = false;
        java.lang.Boolean vmButtonEnabledValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmButtonEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.buttonEnabled
                    vmButtonEnabled = vm.getButtonEnabled();
                }
                // Registering here, even with null, replaces whatever LiveData was in slot 0. So
                // replacing vm, or getting null back from getButtonEnabled, stops observing the
                // old LiveData.
                updateLiveDataRegistration(0, vmButtonEnabled);

                if (vmButtonEnabled != null) {
                    // read vm.buttonEnabled.getValue()
                    vmButtonEnabledValue = vmButtonEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.buttonEnabled.getValue())
                vmButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmButtonEnabledValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a value of TRUE enables the button, and a later FALSE emission sets bit 0x1
            // so that the next pass disables it.
            this.hcUndertoneButton.setEnabled(vmButtonEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.buttonEnabled
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
