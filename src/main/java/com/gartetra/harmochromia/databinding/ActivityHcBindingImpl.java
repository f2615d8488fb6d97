/*
 * Concrete binding for activity_hc. At construction it maps the inflated views into a two-slot
 * array, with the root ConstraintLayout at index 0 and the nav host at index 1, then marks itself
 * dirty and requests a rebind. The layout binds no expressions, so executeBindings only clears the
 * dirty flags, and the vm variable is stored without triggering any update.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.BR;
import com.gartetra.harmochromia.ui.feature.HCActivity;

public class ActivityHcBindingImpl extends ActivityHcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is where the constructor reads the FragmentContainerView; the count passed to
        // mapBindings must stay one above the highest index registered here.
        sViewsWithIds.put(AppResources.id.hcOnboardingNavHost, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityHcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the view's plain tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value keeps hasPendingBindings
                // true until executeBindings resets the flags to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false.
            if (BR.vm == variableId) {
                setVm((HCActivity.ViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HCActivity.ViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
