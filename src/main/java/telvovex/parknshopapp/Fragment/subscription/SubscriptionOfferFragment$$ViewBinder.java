/*
 * Connects SubscriptionOfferFragment's view fields to the views in its layout through ButterKnife,
 * and routes the subscribe button's click to the fragment. bind looks up each required id in the
 * source, casts the view to the field's type and stores it on the target. unbind sets the same
 * four fields back to null so the fragment drops its view references.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Watson.View.SelectionPanel;

public class SubscriptionOfferFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.subscription.SubscriptionOfferFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these views must exist in the inflated layout.
    view = finder.castView((View) finder.findRequiredView(source, R.id.rl_dimmed, "field 'rl_dimmed'"), R.id.rl_dimmed, "field 'rl_dimmed'");
    target.rl_dimmed = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_discount, "field 'll_discount'"), R.id.ll_discount, "field 'll_discount'");
    target.ll_discount = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._selection_panel, "field '_selection_panel'"), R.id._selection_panel, "field '_selection_panel'");
    target._selection_panel = (SelectionPanel) view;
    // The subscribe button is not kept in a field; only its click is wired, through a debouncing
    // listener that collapses rapid repeated taps into one call to onSubscribeNowClick.
    view = finder.findRequiredView(source, R.id.btnSubscribe, "method 'onSubscribeNowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeNowClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl_dimmed = null;
    target.ll_discount = null;
    target.bottom_layout = null;
    target._selection_panel = null;
  }
}
