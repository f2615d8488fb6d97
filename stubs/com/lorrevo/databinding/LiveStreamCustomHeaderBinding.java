// Stand-in for the binding the data binding compiler makes from layout live_stream_custom_header, which the tree
// lacks (its layout is a placeholder): com.lorrevo.DataBinderMapperImpl names it, nothing else uses it.
package com.lorrevo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveStreamCustomHeaderBinding extends ViewDataBinding {
    public LiveStreamCustomHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {}

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {}
}
