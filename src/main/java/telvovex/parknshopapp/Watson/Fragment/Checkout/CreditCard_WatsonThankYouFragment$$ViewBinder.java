/*
 * Attaches CreditCard_WatsonThankYouFragment's fields and click handlers from one inflated layout.
 * Most views are looked up as optional, so a layout without one leaves that field null instead of
 * failing. btnSubscriptionHistory, history, shopping, history_citi and btn_play_with_point_citi
 * are required, and binding throws if any is missing. The single view variable is reused for each
 * lookup, so each listener is attached right after its own lookup. unbind clears the fourteen
 * fields that bind assigns.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CreditCard_WatsonThankYouFragment$$ViewBinder<T extends CreditCard_WatsonThankYouFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tvSubscriptionMsg, null);
    target.tvSubscriptionMsg = finder.castView(view, R.id.tvSubscriptionMsg, "field 'tvSubscriptionMsg'");
    view = finder.findOptionalView(source, R.id._orderId, null);
    target._orderId = finder.castView(view, R.id._orderId, "field '_orderId'");
    view = finder.findOptionalView(source, R.id.credit, null);
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view = finder.findOptionalView(source, R.id.delivery_date, null);
    target.delivery_date = finder.castView(view, R.id.delivery_date, "field 'delivery_date'");
    view = finder.findOptionalView(source, R.id.pre_order_delivery_date_dec, null);
    target.pre_order_delivery_date_dec = finder.castView(view, R.id.pre_order_delivery_date_dec, "field 'pre_order_delivery_date_dec'");
    view = finder.findOptionalView(source, R.id.pre_order_label, null);
    target.pre_order_label = finder.castView(view, R.id.pre_order_label, "field 'pre_order_label'");
    view = finder.findOptionalView(source, R.id.delivery_date_reminder, null);
    target.delivery_date_reminder = finder.castView(view, R.id.delivery_date_reminder, "field 'delivery_date_reminder'");
    // The reminder icon is optional, so its listener is attached only when the layout contains it.
    // Tapping it calls preOrderLabel().
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.preOrderLabel();
        }
      });
    }
    // This view is required and is both stored in a field and given a click listener, so the
    // fragment can toggle its visibility and receive its clicks.
    view = finder.findRequiredView(source, R.id.btnSubscriptionHistory, "method 'btnSubscriptionHistory'");
    target.btnSubscriptionHistory = finder.castView(view, R.id.btnSubscriptionHistory, "field 'btnSubscriptionHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnSubscriptionHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.history, "method 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.history();
      }
    });
    view = finder.findOptionalView(source, R.id.tv_thank_you_for_your_order, null);
    target.tv_thank_you_for_your_order = finder.castView(view, R.id.tv_thank_you_for_your_order, "field 'tv_thank_you_for_your_order'");
    view = finder.findOptionalView(source, R.id.tv_transacation_amount, null);
    target.tv_transacation_amount = finder.castView(view, R.id.tv_transacation_amount, "field 'tv_transacation_amount'");
    view = finder.findOptionalView(source, R.id.tv_citi_bank, null);
    target.tv_citi_bank = finder.castView(view, R.id.tv_citi_bank, "field 'tv_citi_bank'");
    view = finder.findOptionalView(source, R.id.ll_bottom_citi, null);
    target.ll_bottom_citi = finder.castView(view, R.id.ll_bottom_citi, "field 'll_bottom_citi'");
    view = finder.findOptionalView(source, R.id.ll_bottom, null);
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.shopping, "method 'shopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shopping();
      }
    });
    // history_citi has no field and calls the same handler as the shopping button, shopping().
    view = finder.findRequiredView(source, R.id.history_citi, "method 'shopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shopping();
      }
    });
    // A required button with no field. Its clicks go to btnPayWithPoints(), which starts the
    // points payment activity.
    view = finder.findRequiredView(source, R.id.btn_play_with_point_citi, "method 'btnPayWithPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnPayWithPoints();
      }
    });
  }

  /**
   * Nulls the same fourteen fields that bind sets, including optional ones that may already be
   * null. The listeners themselves are not removed.
   */
  @Override public void unbind(T target) {
    target.tvSubscriptionMsg = null;
    target._orderId = null;
    target.credit = null;
    target.delivery_date = null;
    target.pre_order_delivery_date_dec = null;
    target.pre_order_label = null;
    target.delivery_date_reminder = null;
    target.btnSubscriptionHistory = null;
    target.history = null;
    target.tv_thank_you_for_your_order = null;
    target.tv_transacation_amount = null;
    target.tv_citi_bank = null;
    target.ll_bottom_citi = null;
    target.ll_bottom = null;
  }
}
