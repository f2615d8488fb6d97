/*
 * Binds SubscriptionOrderHistoryDetailFragment's three views through ButterKnife. bind finds each
 * required id in the source, casts the view and assigns it to the target, failing when an id is
 * missing. unbind clears the same three fields to null.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionOrderHistoryDetailFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.subscription.SubscriptionOrderHistoryDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tvProductNumber, "field 'tvProductNumber'"), R.id.tvProductNumber, "field 'tvProductNumber'");
    target.tvProductNumber = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rvOrderHistoryDetail, "field 'rvOrderHistoryDetail'"), R.id.rvOrderHistoryDetail, "field 'rvOrderHistoryDetail'");
    target.rvOrderHistoryDetail = (RecyclerView) view;
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null until bind runs again, so the fragment must not touch them in
    // between.
    target.tvProductNumber = null;
    target.tvMsg = null;
    target.rvOrderHistoryDetail = null;
  }
}
