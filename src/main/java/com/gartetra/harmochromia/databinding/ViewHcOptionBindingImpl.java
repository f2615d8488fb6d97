/*
 * Binds the option layout by finding its root and five child views by id, passing the five to the
 * parent binding's fields, and tracking one dirty bit. The constructor maps the views, clears the
 * root tag, registers the binding on the root, and then marks everything dirty. No variables or
 * observable fields are handled, so a rebind writes nothing to the views and only clears the bit.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

public class ViewHcOptionBindingImpl extends ViewHcOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so these five ids
        // fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.view_hc_option_fy, 1);
        sViewsWithIds.put(AppResources.id.hcOptionHighlight, 2);
        sViewsWithIds.put(AppResources.id.hcOptionButton, 3);
        sViewsWithIds.put(AppResources.id.hcOptionLabel, 4);
        sViewsWithIds.put(AppResources.id.for_you_label, 5);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ViewHcOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids above, and there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHcOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not slot order, so the sequence 5,
        // 3, 2, 4, 1 must stay matched to its casts.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (ShapeableImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // By now the field initializer has set every flag bit to one. This call resets the flags
        // to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The lock keeps it consistent with
                // hasPendingBindings and executeBindings when they run on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction or invalidateAll until executeBindings has cleared the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views here. Zeroing the flags is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
