/*
 * Wires the eight views of one subscription plan row into the fields of a
 * SubscriptionOrderHistoryDetailAdapter.ViewHolder. bind finds each view by id in source, throwing
 * if one is missing, and casts it to the field's type. unbind sets the same fields back to null.
 * The ViewHolder constructor triggers bind through ButterKnife.bind before the adapter fills the
 * row.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionOrderHistoryDetailAdapter$ViewHolder$$ViewBinder<T extends SubscriptionOrderHistoryDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvOrderDate, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tvOrderDate, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.ll_orderTotal, "field 'll_orderTotal'");
    target.ll_orderTotal = finder.castView(view, R.id.ll_orderTotal, "field 'll_orderTotal'");
    view = finder.findRequiredView(source, R.id.tvOrderTotal, "field 'tvOrderTotal'");
    target.tvOrderTotal = finder.castView(view, R.id.tvOrderTotal, "field 'tvOrderTotal'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs'");
    target.tvContactUs = finder.castView(view, R.id.tvContactUs, "field 'tvContactUs'");
    view = finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    // ll_root is the row container that the adapter gives a tap listener. It is found the same way
    // as the others, so the layout must carry this id too.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
  }

  /**
   * After unbind the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvOrderDate = null;
    target.ll_orderTotal = null;
    target.tvOrderTotal = null;
    target.tvOrderStatus = null;
    target.tvContactUs = null;
    target.tvOrderNumber = null;
    target.ll_root = null;
  }
}
