/*
 * Fills in and clears CheckoutItem's four view fields for ButterKnife. header, item and icon are
 * looked up as required views, so bind throws if the inflated layout lacks any of them. line is
 * optional and may stay null. unbind clears all four fields.
 */
package telvovex.parknshopapp.View;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CheckoutItem$$ViewBinder<T extends CheckoutItem> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.header = null;
    target.item = null;
    target.icon = null;
    target.line = null;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.header = finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.item = finder.castView(finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
    // The icon field is bound from the image_drawable id, not from an id named icon.
    target.icon = finder.castView(finder.findRequiredView(source, R.id.image_drawable, "field 'icon'"), R.id.image_drawable, "field 'icon'");
    target.line = (View) finder.findOptionalView(source, R.id.line, null);
  }
}
