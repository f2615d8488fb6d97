/*
 * Binds the tutorial item layout. It keeps the root LinearLayoutCompat in a private field and
 * exposes only the title and the inner layout, both found by id. No variables or observable fields
 * are bound, so the rebind cycle only sets and clears one dirty flag under the object's lock.
 * invalidateAll marks the binding dirty and schedules a rebind, and executeBindings marks it
 * clean.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public class LayoutTutorialItemViewBindingImpl extends LayoutTutorialItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps theme_title to slot 1 and inner_item_layout to slot 2. Slot 0 is the root, which is
        // found by its tag.
        sViewsWithIds.put(AppResources.id.theme_title, 1);
        sViewsWithIds.put(AppResources.id.inner_item_layout, 2);
    }
    /**
     * The root view. It is kept only to clear its tag and is not exposed to callers.
     */
    private final LinearLayoutCompat mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;
    public LayoutTutorialItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTutorialItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 becomes innerItemLayout and slot
        // 1 becomes themeTitle, matching the id table above.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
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
