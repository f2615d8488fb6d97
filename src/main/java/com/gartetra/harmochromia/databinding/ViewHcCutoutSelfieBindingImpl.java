/*
 * Binds the view_hc_cutout_selfie layout. It keeps the ConstraintLayout root privately and exposes
 * the PreviewView and overlay ImageView, both found by id. No variables are bound, so the rebind
 * cycle only tracks one dirty flag under the object's lock. invalidateAll sets the flag and
 * schedules a rebind, and executeBindings clears it.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public class ViewHcCutoutSelfieBindingImpl extends ViewHcCutoutSelfieBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps previewView to slot 1 and overlayImage to slot 2. Slot 0 is the root, which is
        // found by its tag.
        sViewsWithIds.put(AppResources.id.previewView, 1);
        sViewsWithIds.put(AppResources.id.overlayImage, 2);
    }
    /**
     * The root ConstraintLayout. It is kept only to clear its tag and is not exposed.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;
    public ViewHcCutoutSelfieBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHcCutoutSelfieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 becomes overlayImage and slot 1
        // becomes previewView. Swapping them would fail at one of the casts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (PreviewView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has matched it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on it return this instance.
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
            // There are no expressions to apply, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
