/*
 * Wires a CheckoutDiscountItem's two TextView fields to views in its inflated layout, and unbind
 * clears them again.
 */
package telvovex.parknshopapp.View;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CheckoutDiscountItem$$ViewBinder<T extends CheckoutDiscountItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is not found under source, so a
    // layout lacking either id fails when the item is built.
    view = finder.findRequiredView(source, R.id.delivery_fee_placeholder, "field 'delivery_fee_placeholder'");
    view = finder.castView(view, R.id.delivery_fee_placeholder, "field 'delivery_fee_placeholder'");
    target.delivery_fee_placeholder = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_fee_value, "field 'delivery_fee_value'");
    view = finder.castView(view, R.id.delivery_fee_value, "field 'delivery_fee_value'");
    target.delivery_fee_value = (TextView) view;
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the item's references to its child views.
    target.delivery_fee_placeholder = null;
    target.delivery_fee_value = null;
  }
}
