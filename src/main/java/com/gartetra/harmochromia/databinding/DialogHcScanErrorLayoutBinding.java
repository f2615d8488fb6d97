/*
 * Base data-binding class for dialog_hc_scan_error_layout, exposing a title, a description and a
 * try-again text view as final fields, with no binding variables. Its inflate overloads call
 * ViewDataBinding.inflateInternal and its bind overloads call ViewDataBinding.bind with this
 * layout id. The concrete subclass supplies the three views once, when it is constructed.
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

public abstract class DialogHcScanErrorLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView dialogScanErrorDesc;

    public final AppCompatTextView dialogScanErrorTitle;

    public final AppCompatTextView tryAgainButton;

    /**
     * Parameters follow field-name order: description, title, try-again. The subclass passes slots
     * 2, 1 and 3, so reordering either side silently swaps views of the same type.
     */
    protected DialogHcScanErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatTextView dialogScanErrorDesc,
                                             AppCompatTextView dialogScanErrorTitle,
                                             AppCompatTextView tryAgainButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogScanErrorDesc = dialogScanErrorDesc;
        this.dialogScanErrorTitle = dialogScanErrorTitle;
        this.tryAgainButton = tryAgainButton;
    }

    /**
     * Inflates with no parent, reaching inflateInternal through the two-argument overload with a
     * null root, attachToRoot false and a null component.
     */
    @NonNull
    public static DialogHcScanErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Use this overload to get layout params from root; with attachToRoot true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static DialogHcScanErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DialogHcScanErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.<DialogHcScanErrorLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_hc_scan_error_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogHcScanErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<DialogHcScanErrorLayoutBinding>inflateInternal(inflater, AppResources.layout.dialog_hc_scan_error_layout, null, false, component);
    }

    public static DialogHcScanErrorLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The cast requires a view inflated from dialog_hc_scan_error_layout.
     */
    @Deprecated
    public static DialogHcScanErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogHcScanErrorLayoutBinding) ViewDataBinding.bind(component, view, AppResources.layout.dialog_hc_scan_error_layout);
    }
}
