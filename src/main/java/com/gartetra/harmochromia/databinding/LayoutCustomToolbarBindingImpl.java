/*
 * Binds the toolbar layout's several root views in a single scan that picks up three image views.
 * No variables or observable fields are bound, so the rebind cycle only tracks one dirty flag.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports whether it is
 * set, and executeBindings clears it.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCustomToolbarBindingImpl extends LayoutCustomToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null, so mapBindings finds all three views by their binding tags rather than
     * by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // The layout has several root views.
    public LayoutCustomToolbarBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCustomToolbarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 feeds questionLogo and slot 1
        // feeds stepLogo. Swapping the indices would bind the wrong images without any error.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Clears the tags mapBindings used to find the views, once the views are captured.
        this.ivBack.setTag(null);
        this.questionLogo.setTag(null);
        this.stepLogo.setTag(null);
        // Tags every root with this binding so later lookups on any of the roots return this
        // instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with executeBindings clearing the
                // flag on the rebind pass.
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
            // There are no expressions to apply to the views, so a rebind only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
}
