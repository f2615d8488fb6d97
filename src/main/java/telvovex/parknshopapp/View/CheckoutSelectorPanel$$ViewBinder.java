/*
 * Binds CheckoutSelectorPanel's label and select fields to the views with those ids in its
 * inflated layout; bind fails if either id is missing, and unbind sets both fields back to null.
 */
package telvovex.parknshopapp.View;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CheckoutSelectorPanel$$ViewBinder<T extends CheckoutSelectorPanel> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.label, "field 'label'");
        target.label = finder.castView(view, R.id.label, "field 'label'");
        view = finder.findRequiredView(source, R.id.select, "field 'select'");
        target.select = finder.castView(view, R.id.select, "field 'select'");
    }

    @Override
    public void unbind(T target) {
        target.label = null;
        target.select = null;
    }
}
