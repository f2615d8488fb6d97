/*
 * Binds SubscriptionOrderHistoryFragment's single RecyclerView field through ButterKnife: bind
 * looks up and casts the required rvOrderHistory view, and unbind sets the field back to null.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionOrderHistoryFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.subscription.SubscriptionOrderHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rvOrderHistory, "field 'rvOrderHistory'"), R.id.rvOrderHistory, "field 'rvOrderHistory'");
    target.rvOrderHistory = (RecyclerView) view;
  }

  @Override
  public void unbind(T target) {
    target.rvOrderHistory = null;
  }
}
