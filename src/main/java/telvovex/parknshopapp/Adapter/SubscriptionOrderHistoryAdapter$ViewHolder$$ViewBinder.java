/*
 * Wires the twelve views of one subscription history row into the matching fields of a
 * SubscriptionOrderHistoryAdapter.ViewHolder. bind looks up each view by id in source and casts it
 * to the field's type, one field at a time. unbind clears the same fields. The ViewHolder
 * constructor reaches bind through ButterKnife.bind, so every field is set before onBindViewHolder
 * reads it.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionOrderHistoryAdapter$ViewHolder$$ViewBinder<T extends SubscriptionOrderHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and the quoted field name only labels
   * that error. castView then fits the found View to the declared type of the target field, such
   * as ImageView or LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent of the others, so the order of these pairs does not affect the
    // result.
    view = finder.findRequiredView(source, R.id.ivProductImg, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.ivProductImg, "field 'ivProductImg'");
    view = finder.findRequiredView(source, R.id.tvBrandName, "field 'tvBrandName'");
    target.tvBrandName = finder.castView(view, R.id.tvBrandName, "field 'tvBrandName'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvProductCode, "field 'tvProductCode'");
    target.tvProductCode = finder.castView(view, R.id.tvProductCode, "field 'tvProductCode'");
    view = finder.findRequiredView(source, R.id.tvProductNumber, "field 'tvProductNumber'");
    target.tvProductNumber = finder.castView(view, R.id.tvProductNumber, "field 'tvProductNumber'");
    view = finder.findRequiredView(source, R.id.tvNextOrderDate, "field 'tvNextOrderDate'");
    target.tvNextOrderDate = finder.castView(view, R.id.tvNextOrderDate, "field 'tvNextOrderDate'");
    view = finder.findRequiredView(source, R.id.ll_quantity, "field 'll_quantity'");
    target.ll_quantity = finder.castView(view, R.id.ll_quantity, "field 'll_quantity'");
    view = finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tvQuantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.tvOrderTotal, "field 'tvOrderTotal'");
    target.tvOrderTotal = finder.castView(view, R.id.tvOrderTotal, "field 'tvOrderTotal'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ll_product_content, "field 'll_product_content'");
    target.ll_product_content = finder.castView(view, R.id.ll_product_content, "field 'll_product_content'");
    view = finder.findRequiredView(source, R.id.ll_subscription_content, "field 'll_subscription_content'");
    target.ll_subscription_content = finder.castView(view, R.id.ll_subscription_content, "field 'll_subscription_content'");
  }

  /**
   * Setting each reference to null releases the holder's hold on its views. After this the fields
   * must not be read until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivProductImg = null;
    target.tvBrandName = null;
    target.tvName = null;
    target.tvProductCode = null;
    target.tvProductNumber = null;
    target.tvNextOrderDate = null;
    target.ll_quantity = null;
    target.tvQuantity = null;
    target.tvOrderTotal = null;
    target.tvStatus = null;
    target.ll_product_content = null;
    target.ll_subscription_content = null;
  }
}
