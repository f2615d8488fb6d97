/*
 * Base data-binding class for dialog_hc_faq_layout, exposing a title, a description and a confirm
 * text view as final fields, with no binding variables. Its static inflate overloads call
 * ViewDataBinding.inflateInternal and its bind overloads call ViewDataBinding.bind, each with this
 * layout id. The concrete subclass supplies the three views once, at construction.
 */
package com.gartetra.harmochromia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartetra.harmochromia.AppResources;

public abstract class DialogHcFaqLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView confirmButton;

    public final AppCompatTextView dialogFaqDesc;

    public final AppCompatTextView dialogFaqTitle;

    /**
     * Parameters are in field-name order (confirmButton, dialogFaqDesc, dialogFaqTitle), which is
     * the reverse of their slots in the subclass. All three have the same type, so each must be
     * passed from the right slot.
     */
    protected DialogHcFaqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatTextView confirmButton, AppCompatTextView dialogFaqDesc,
                                       AppCompatTextView dialogFaqTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.dialogFaqDesc = dialogFaqDesc;
        this.dialogFaqTitle = dialogFaqTitle;
    }

    /**
     * Delegates to the two-argument deprecated overload with a null component, so the inflated
     * view gets no parent.
     */
    @NonNull
    public static DialogHcFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Passing a root with attachToRoot false gives the view the root's layout params without
     * adding the view to the root.
     */
    @NonNull
    public static DialogHcFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DialogHcFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogHcFaqLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_hc_faq_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogHcFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogHcFaqLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_hc_faq_layout, null, false, component);
    }

    public static DialogHcFaqLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The cast requires a view inflated from dialog_hc_faq_layout.
     */
    @Deprecated
    public static DialogHcFaqLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogHcFaqLayoutBinding) ViewDataBinding.bind(component, view, AppResources.layout.dialog_hc_faq_layout);
    }
}
