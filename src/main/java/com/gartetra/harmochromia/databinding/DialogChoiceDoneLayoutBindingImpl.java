/*
 * Concrete binding for dialog_choice_done_layout. A static table assigns the five child view ids
 * to slots 1 to 5, mapBindings fills a six-slot array with the root LinearLayoutCompat at slot 0,
 * and the constructor hands the slots to the base class. The layout has no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public class DialogChoiceDoneLayoutBindingImpl extends DialogChoiceDoneLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here follow layout order: title 1, result text 2, tip 3, continue 4, logo
        // 5. The constructor below reads the array by these numbers.
        sViewsWithIds.put(AppResources.id.dialog_choice_title, 1);
        sViewsWithIds.put(AppResources.id.result_tv, 2);
        sViewsWithIds.put(AppResources.id.dialog_choice_result_tip, 3);
        sViewsWithIds.put(AppResources.id.continue_tv, 4);
        sViewsWithIds.put(AppResources.id.choice_dialog_logo_iv, 5);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public DialogChoiceDoneLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogChoiceDoneLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the logo is the first base-class parameter but sits in slot 5, and the
        // title is the fourth parameter but sits in slot 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one bit this class uses, then
                // requests a rebind that will clear it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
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
