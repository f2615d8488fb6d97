/*
 * Binds the tutorial dialog's topItem to its two side labels. Each label shows the innerItemName
 * of the left or right item and is hidden when that name is null or empty. setTopItem or
 * invalidateAll set dirty bits and request a rebind. executeBindings then takes and clears those
 * bits under the lock, walks the item chain with null checks, and writes text and visibility to
 * leftTv and rightTv. The topItem object itself is not observed, so changes inside it appear only
 * after another setTopItem or invalidateAll.
 */
package com.gartetra.harmochromia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartetra.harmochromia.AppResources;
import com.gartetra.harmochromia.BR;

public class DialogTurorialLayoutBindingImpl extends DialogTurorialLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold leftTv and rightTv, which are found through their layout tags rather
        // than through ids, so id slots start at 3.
        sViewsWithIds.put(AppResources.id.audio_play_out_layout, 3);
        sViewsWithIds.put(AppResources.id.audio_play_view, 4);
        sViewsWithIds.put(AppResources.id.dialog_content_layout, 5);
        sViewsWithIds.put(AppResources.id.dialog_title, 6);
        sViewsWithIds.put(AppResources.id.dialog_close_ly, 7);
        sViewsWithIds.put(AppResources.id.close_iv, 8);
        sViewsWithIds.put(AppResources.id.nestedScrollLayout, 9);
        sViewsWithIds.put(AppResources.id.item_layout, 10);
        sViewsWithIds.put(AppResources.id.float_view, 11);
        sViewsWithIds.put(AppResources.id.left_icon, 12);
        sViewsWithIds.put(AppResources.id.right_icon, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogTurorialLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the two labels at 1 and 2, and the eleven id views at 3 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogTurorialLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.gartetra.harmochromia.ui.widget.AudioPlayerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the mapping tags on the two labels that the bind pass writes to, and on the root.
        this.leftTv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. executeBindings tests the mask 0x3, so both this bit
                // and the topItem bit 0x1 lead to a full update of the labels.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only topItem is accepted; any other id returns false, so the caller can tell the
        // variable was ignored.
        if (BR.topItem == variableId) {
            setTopItem((com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopItem(@Nullable com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData TopLayoutData) {
        this.mTopItem = TopLayoutData;
        synchronized(this) {
            // The OR keeps any bits already pending from an earlier call that has not been bound
            // yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change before scheduling the bind
        // pass.
        notifyPropertyChanged(BR.topItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the base class is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags in one locked step means that a setTopItem arriving
        // during the pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topItemLeftItemInnerItemName = null;
        com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData topItem = mTopItem;
        boolean topItemLeftItemInnerItemNameEmpty = false;
        java.lang.String topItemRightItemInnerItemName = null;
        com.gartetra.harmochromia.ui.data.InnerItem topItemLeftItem = null;
        boolean topItemRightItemInnerItemNameEmpty = false;
        com.gartetra.harmochromia.ui.data.InnerItem topItemRightItem = null;
        int leftTvVisibility = 0;
        int rightTvVisibility = 0;

        // Each link of topItem.leftItem.innerItemName is null-checked, so a null anywhere leaves
        // the name null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (topItem != null) {
                    // read topItem.leftItem
                    topItemLeftItem = topItem.getLeftItem();
                    // read topItem.rightItem
                    topItemRightItem = topItem.getRightItem();
                }

                if (topItemLeftItem != null) {
                    // read topItem.leftItem.innerItemName
                    topItemLeftItemInnerItemName = topItemLeftItem.getInnerItemName();
                }
                if (topItemRightItem != null) {
                    // read topItem.rightItem.innerItemName
                    topItemRightItemInnerItemName = topItemRightItem.getInnerItemName();
                }

                // read TextUtils.isEmpty(topItem.leftItem.innerItemName)
                topItemLeftItemInnerItemNameEmpty = android.text.TextUtils.isEmpty(topItemLeftItemInnerItemName);
                // read TextUtils.isEmpty(topItem.rightItem.innerItemName)
                topItemRightItemInnerItemNameEmpty = android.text.TextUtils.isEmpty(topItemRightItemInnerItemName);
            if((dirtyFlags & 0x3L) != 0) {
                if(topItemLeftItemInnerItemNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(topItemRightItemInnerItemNameEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: a left name of "Spring" with a null right item gives leftTv VISIBLE
                // showing "Spring", and rightTv GONE with null text.
                leftTvVisibility = ((topItemLeftItemInnerItemNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                rightTvVisibility = ((topItemRightItemInnerItemNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text is written even when the label is hidden, so a hidden label holds null or empty
            // text instead of a stale name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTv, topItemLeftItemInnerItemName);
            this.leftTv.setVisibility(leftTvVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTv, topItemRightItemInnerItemName);
            this.rightTv.setVisibility(rightTvVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topItem
        flag 1 (0x2L): null
        flag 2 (0x4L): leftTv visible
        flag 3 (0x8L): leftTv gone
        flag 4 (0x10L): rightTv visible
        flag 5 (0x20L): rightTv gone
    flag mapping end*/
}
