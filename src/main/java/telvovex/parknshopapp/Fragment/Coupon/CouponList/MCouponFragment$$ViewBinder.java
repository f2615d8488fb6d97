/*
 * Binds the coupon page's list view and no-result view onto MCouponFragment's fields, and routes
 * taps on the shopping_now view to shoppingNow. txtNoResult needs no cast because its field is a
 * plain View. The shopping_now view is not kept in a field, so unbind clears only the two fields.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponList;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class MCouponFragment$$ViewBinder<T extends MCouponFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.txtNoResult, "field 'txtNoResult'");
        target.txtNoResult = view;
        // This view is looked up only to attach the click handler. Its message names the method
        // rather than a field.
        view = finder.findRequiredView(source, R.id.shopping_now, "method 'shoppingNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shoppingNow();
            }
        });
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.txtNoResult = null;
    }
}
