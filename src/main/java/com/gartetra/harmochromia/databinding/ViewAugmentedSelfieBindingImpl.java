/*
 * Binds the view_augmented_selfie layout, whose one bound view, arFragment, is also its root. No
 * variables or observable fields are bound. The rebind cycle only sets one dirty flag in
 * invalidateAll and clears it in executeBindings, and both steps hold the object's lock.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewAugmentedSelfieBindingImpl extends ViewAugmentedSelfieBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the single view is found by its binding tag.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as dirty from construction on.
     */
    private long mDirtyFlags = -1L;
    public ViewAugmentedSelfieBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough, because only the root is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewAugmentedSelfieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so arFragment and getRoot() refer to the same view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the tag mapBindings matched, and sets this binding as the root's tag in the next
        // step.
        this.arFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the view, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
