/*
 * Keeps parts of fragment_hc_core in step with HCCoreHostFragment.ViewModel. The model's texture
 * drawable goes to both selfie views, its scanning flag sets hcFwatureScanner's visibility, and
 * its drag-gesture flag sets the visibility of the slot-4 view. Each of the three values is
 * registered as an observed local field, so a change calls onFieldChange, which sets one dirty bit
 * and triggers a rebind. executeBindings reads only the groups whose bits are set, re-registers
 * their observers and applies the results. Bits are 0x1 texture, 0x2 scanning, 0x4 drag gesture,
 * 0x8 vm replaced and 0x10 full refresh.
 */
package com.gartetra.harmochromia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.gartetra.harmochromia.BR;
import com.gartetra.harmochromia.R;

public class FragmentHcCoreBindingImpl extends FragmentHcCoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_operation_layout, 5);
        sViewsWithIds.put(R.id.scan_facial_data_captured_layout, 6);
        sViewsWithIds.put(R.id.face_scan_success_tip, 7);
        sViewsWithIds.put(R.id.audio_reminder_layout, 8);
        sViewsWithIds.put(R.id.audio_guidance_tip, 9);
        sViewsWithIds.put(R.id.audio_play_control_layout, 10);
        sViewsWithIds.put(R.id.audio_status_icon, 11);
        sViewsWithIds.put(R.id.audio_status_text, 12);
        sViewsWithIds.put(R.id.hcCoordinatorLayout, 13);
        sViewsWithIds.put(R.id.hcControls, 14);
        sViewsWithIds.put(R.id.hcFeatureNavHost, 15);
        sViewsWithIds.put(R.id.hcToolbar, 16);
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.hcCoreStep, 18);
        sViewsWithIds.put(R.id.question_logo, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentHcCoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHcCoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the texture drawable, 1 scanning and
        // 2 drag gesture, the same ids used in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.gartetra.harmochromia.ar.ARSelfieView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.gartetra.harmochromia.ui.widget.HCCutOutSelfieView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        this.hcAugmented.setTag(null);
        this.hcCutOut.setTag(null);
        this.hcFwatureScanner.setTag(null);
        // The root ConstraintLayout sits at slot 0 and is kept only so its binding tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass so all three groups are read and applied, even before setVm is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three group masks 0x19, 0x1a and 0x1c, so the next pass
                // refreshes everything; any earlier bits are overwritten.
                mDirtyFlags = 0x10L;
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

    /**
     * Only BR.vm is accepted; any other id returns false and leaves state untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 also falls inside each group mask, so a new model makes all three values be
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration; returning true
        // makes the superclass request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextureDrawable((LiveData) object, fieldId);
            case 1 :
                return onChangeVmScanning((LiveData) object, fieldId);
            case 2 :
                return onChangeVmShowDragGesture((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTextureDrawable(LiveData VmTextureDrawable, int fieldId) {
        // Changes from the registered observer arrive with BR._all, so any change marks bit 0x1;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmScanning(LiveData VmScanning, int fieldId) {
        // Sets bit 0x2, so only the scanning group re-runs, along with any other bits already
        // pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDragGesture(LiveData VmShowDragGesture, int fieldId) {
        // Sets bit 0x4, so only the drag-gesture group re-runs, along with any other bits already
        // pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock used by setVm and the change
        // handlers, so a change during this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmScanningGetValueInt0 = false;
        boolean vmShowDragGestureGetValueInt1 = false;
        MutableLiveData vmScanning = null;
        com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment.ViewModel vm = mVm;
        int vmShowDragGestureGetValueViewVISIBLEViewINVISIBLE = 0;
        int vmScanningGetValueViewGONEViewVISIBLE = 0;
        MutableLiveData vmShowDragGesture = null;
        MutableLiveData vmTextureDrawable = null;
        android.graphics.drawable.Drawable vmTextureDrawableGetValue = null;
        java.lang.Boolean vmShowDragGestureGetValue = null;
        java.lang.Boolean vmScanningGetValue = null;

        // 0x1f is the union of the five state bits, and the inner checks pick the groups. Example:
        // a scanning change alone leaves 0x2, which matches 0x1a but not 0x19 or 0x1c, so only
        // hcFwatureScanner is updated.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.textureDrawable
                        vmTextureDrawable = vm.getTextureDrawable();
                    }
                    // Re-registering on every pass moves the observer to the model's current
                    // object. With a null vm or a null object, the slot is given null and stops
                    // observing, and the drawable stays null.
                    updateLiveDataRegistration(0, vmTextureDrawable);

                    if (vmTextureDrawable != null) {
                        // read vm.textureDrawable.getValue()
                        vmTextureDrawableGetValue = (android.graphics.drawable.Drawable) vmTextureDrawable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.scanning
                        vmScanning = vm.getScanning();
                    }
                    // Keeps slot 1 observing the current scanning object; if that object is null,
                    // vmScanningGetValue stays null.
                    updateLiveDataRegistration(1, vmScanning);

                    // safeUnbox below turns a null Boolean into false, so a missing or unset value
                    // gives GONE and only true gives VISIBLE.
                    if (vmScanning != null) {
                        // read vm.scanning.getValue()
                        vmScanningGetValue = (java.lang.Boolean) vmScanning.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.scanning.getValue())
                    vmScanningGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmScanningGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmScanningGetValueInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.scanning.getValue()) ? View.VISIBLE : View.GONE
                    vmScanningGetValueViewGONEViewVISIBLE = ((vmScanningGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.showDragGesture
                        vmShowDragGesture = vm.getShowDragGesture();
                    }
                    // Slot 2 follows the current drag-gesture object in the same way, stopping
                    // observation when it is null.
                    updateLiveDataRegistration(2, vmShowDragGesture);

                    // A null value unboxes to false and gives INVISIBLE rather than GONE, so the
                    // slot-4 view keeps its space in the layout.
                    if (vmShowDragGesture != null) {
                        // read vm.showDragGesture.getValue()
                        vmShowDragGestureGetValue = (java.lang.Boolean) vmShowDragGesture.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showDragGesture.getValue())
                    vmShowDragGestureGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDragGestureGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmShowDragGestureGetValueInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showDragGesture.getValue()) ? View.VISIBLE : View.INVISIBLE
                    vmShowDragGestureGetValueViewVISIBLEViewINVISIBLE = ((vmShowDragGestureGetValueInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Runs on the texture, vm or full-refresh bits; both selfie views get the same drawable,
        // which is null when the model or value is absent.
        if ((dirtyFlags & 0x19L) != 0) {

            com.gartetra.harmochromia.ar.ARSelfieViewKt.bindgTexture(this.hcAugmented, vmTextureDrawableGetValue);
            com.gartetra.harmochromia.ui.widget.HCCutOutSelfieViewKt.bindTexture(this.hcCutOut, vmTextureDrawableGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applied only when 0x2, 0x8 or 0x10 was set in this pass.
            this.hcFwatureScanner.setVisibility(vmScanningGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The slot-4 view has no public field; its visibility is set only by this binding.
            this.mboundView4.setVisibility(vmShowDragGestureGetValueViewVISIBLEViewINVISIBLE);
        }
    }
}
