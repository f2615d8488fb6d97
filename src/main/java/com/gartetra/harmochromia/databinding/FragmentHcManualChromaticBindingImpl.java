/*
 * Concrete binding for fragment_hc_manual_chromatic that finds its views once and then has no
 * values to bind. The constructor runs mapBindings over the inflated root to fill a six-slot
 * array. It hands slots 1–5 to the superclass fields and keeps slot 0 as the root FrameLayout.
 * With no variables and no observed fields, the dirty flag only moves between the invalidation bit
 * 0x1 and zero.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public class FragmentHcManualChromaticBindingImpl extends FragmentHcManualChromaticBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1–5 are indices into the bindings array that mapBindings fills; views found
        // by these ids need no binding tag in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.select_skin_tone_step_view, 1);
        sViewsWithIds.put(AppResources.id.select_eye_colour_step_view, 2);
        sViewsWithIds.put(AppResources.id.select_hari_color_step_view, 3);
        sViewsWithIds.put(AppResources.id.hcManualOptions, 4);
        sViewsWithIds.put(AppResources.id.hcUndertoneButton, 5);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentHcManualChromaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the tagged root at index 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHcManualChromaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root; setRootTag then stores this
        // binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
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
        // True from construction, when mDirtyFlags holds every bit, until executeBindings zeroes
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without storing anything, since this binding holds no
        // variable fields.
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
            // With nothing to write to the views, a pass only clears the flags, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
