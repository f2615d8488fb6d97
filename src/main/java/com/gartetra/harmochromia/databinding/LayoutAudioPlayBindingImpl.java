/*
 * Concrete binding for layout_audio_play that finds its views once and then has no values to bind.
 * The constructor runs mapBindings over the inflated root into a six-slot array. It passes slots
 * 1–5, found by id, to the superclass fields and keeps the tagged root LinearLayoutCompat from
 * slot 0. With no variables or observed fields, each pass only clears the dirty flag.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public class LayoutAudioPlayBindingImpl extends LayoutAudioPlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 1–5 are indices into the bindings array; these views are located by id and
        // need no binding tag in the layout.
        sViewsWithIds.put(AppResources.id.audioTitle, 1);
        sViewsWithIds.put(AppResources.id.audioPlayOperationButton, 2);
        sViewsWithIds.put(AppResources.id.playedTime, 3);
        sViewsWithIds.put(AppResources.id.audio_seekBar, 4);
        sViewsWithIds.put(AppResources.id.remainingTime, 5);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LayoutAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root at index 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the binding tag that mapBindings read from the root; setRootTag then stores this
        // binding on the root for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting value of mDirtyFlags to 0x1 and schedules the first pass.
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
