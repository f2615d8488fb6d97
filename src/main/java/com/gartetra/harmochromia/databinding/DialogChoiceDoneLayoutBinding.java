/*
 * Base data-binding class for the dialog_choice_done_layout layout, exposing its image view and
 * four text views as final fields and declaring no binding variables. The static inflate overloads
 * lead into ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, each
 * with this layout id. The concrete subclass passes in the views it found, and the fields never
 * change afterwards.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class DialogChoiceDoneLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView choiceDialogLogoIv;

    public final AppCompatTextView continueTv;

    public final AppCompatTextView dialogChoiceResultTip;

    public final AppCompatTextView dialogChoiceTitle;

    public final AppCompatTextView resultTv;

    /**
     * Parameters come in field-name order rather than layout order, so the subclass must pass each
     * view from the array slot its id was registered under. Swapping two text views of the same
     * type compiles but wires up the wrong view.
     */
    protected DialogChoiceDoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatImageView choiceDialogLogoIv, AppCompatTextView continueTv,
                                            AppCompatTextView dialogChoiceResultTip, AppCompatTextView dialogChoiceTitle,
                                            AppCompatTextView resultTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceDialogLogoIv = choiceDialogLogoIv;
        this.continueTv = continueTv;
        this.dialogChoiceResultTip = dialogChoiceResultTip;
        this.dialogChoiceTitle = dialogChoiceTitle;
        this.resultTv = resultTv;
    }

    @NonNull
    public static DialogChoiceDoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogChoiceDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Takes an explicit component; the non-deprecated overloads reach this method with a null
     * component.
     */
    @NonNull
    @Deprecated
    public static DialogChoiceDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.<DialogChoiceDoneLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_choice_done_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogChoiceDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<DialogChoiceDoneLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_choice_done_layout, null, false, component);
    }

    public static DialogChoiceDoneLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The view must come from dialog_choice_done_layout for the cast to this type to hold.
     */
    @Deprecated
    public static DialogChoiceDoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogChoiceDoneLayoutBinding) ViewDataBinding.bind(component, view, AppResources.layout.dialog_choice_done_layout);
    }
}
