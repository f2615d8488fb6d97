/*
 * Binds the tutorial inner item layout from one root view. The root container comes from its
 * binding tag, and the image and name views come from their ids. No variables are bound, so the
 * rebind cycle only sets and clears a single dirty flag under the object's lock. invalidateAll
 * sets the flag and schedules a rebind, and executeBindings clears it.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public class LayoutTutorialInnerItemViewBindingImpl extends LayoutTutorialInnerItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots: inner_item_image goes to slot 1 and inner_item_name to
        // slot 2. Slot 0 is left for the root, which is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.inner_item_image, 1);
        sViewsWithIds.put(AppResources.id.inner_item_name, 2);
    }

    /**
     * All bits start set, so the binding counts as dirty from construction on.
     */
    private long mDirtyFlags = -1L;
    public LayoutTutorialInnerItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count. It must exceed the highest slot index used, which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTutorialInnerItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices match the parameter order here: 0 is the container, 1 the image and 2
        // the name.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Only the root held a binding tag, so only its tag is cleared. The image and name were
        // matched by id.
        this.innerItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough to make hasPendingBindings return true until the next
                // executeBindings.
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
            // With nothing to apply, a rebind only resets the flag, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
