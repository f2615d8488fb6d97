/*
 * Connects the basket fragment's layout to its fields and click handlers. bind looks up each view
 * by resource id in source, casts it to the field's type and stores it on target. It also wires
 * two views to debounced clicks that call back into the fragment. unbind sets the same twelve
 * fields back to null, so bind must run on an inflated layout before the fragment touches them.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class SubscriptionMyBasketFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.subscription.SubscriptionMyBasketFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. findRequiredView throws when an id is absent from
   * source, and the quoted description puts the field or method name into that error so it points
   * at the failing binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_cart_empty, "field 'll_cart_empty'");
    target.ll_cart_empty = finder.castView(view, R.id.ll_cart_empty, "field 'll_cart_empty'");
    view = finder.findRequiredView(source, R.id.ll_cart_content, "field 'll_cart_content'");
    target.ll_cart_content = finder.castView(view, R.id.ll_cart_content, "field 'll_cart_content'");
    view = finder.findRequiredView(source, R.id.ll_firstOrder, "field 'll_firstOrder'");
    target.ll_firstOrder = finder.castView(view, R.id.ll_firstOrder, "field 'll_firstOrder'");
    view = finder.findRequiredView(source, R.id.ll_checkoutPanel, "field 'll_checkoutPanel'");
    target.ll_checkoutPanel = finder.castView(view, R.id.ll_checkoutPanel, "field 'll_checkoutPanel'");
    view = finder.findRequiredView(source, R.id.rvBasket, "field 'rvBasket'");
    target.rvBasket = finder.castView(view, R.id.rvBasket, "field 'rvBasket'");
    view = finder.findRequiredView(source, R.id.ivArrowBottom, "field 'ivArrowBottom'");
    target.ivArrowBottom = finder.castView(view, R.id.ivArrowBottom, "field 'ivArrowBottom'");
    view = finder.findRequiredView(source, R.id.tvSubTotal, "field 'tvSubTotal'");
    target.tvSubTotal = finder.castView(view, R.id.tvSubTotal, "field 'tvSubTotal'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'll_discount'");
    target.ll_discount = finder.castView(view, R.id.ll_discount, "field 'll_discount'");
    view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
    // This view backs both a field and a click handler, so its description names both. The
    // listener below goes on the same view object that was just cast into ivDeliveryReminder.
    view = finder.findRequiredView(source, R.id.ivDeliveryReminder, "field 'ivDeliveryReminder' and method 'onDeliveryReminderClicked'");
    target.ivDeliveryReminder = finder.castView(view, R.id.ivDeliveryReminder, "field 'ivDeliveryReminder'");
    // DebouncingOnClickListener drops a second tap that lands before the first is handled, so a
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onDeliveryReminderClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDeliveryFee, "field 'tvDeliveryFee'");
    target.tvDeliveryFee = finder.castView(view, R.id.tvDeliveryFee, "field 'tvDeliveryFee'");
    view = finder.findRequiredView(source, R.id.tvCheckout, "field 'tvCheckout'");
    target.tvCheckout = finder.castView(view, R.id.tvCheckout, "field 'tvCheckout'");
    // ll_checkout is looked up only to receive clicks; no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_checkout, "method 'onCheckoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCheckoutClick();
      }
    });
  }

  /**
   * Clears exactly the fields set in bind. The click listeners stay on the views, and reading
   * these fields afterwards yields null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ll_cart_empty = null;
    target.ll_cart_content = null;
    target.ll_firstOrder = null;
    target.ll_checkoutPanel = null;
    target.rvBasket = null;
    target.ivArrowBottom = null;
    target.tvSubTotal = null;
    target.ll_discount = null;
    target.tvDiscount = null;
    target.ivDeliveryReminder = null;
    target.tvDeliveryFee = null;
    target.tvCheckout = null;
  }
}
