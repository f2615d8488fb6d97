/*
 * Binds the promotion container of a BasketLevelPromotionDialogFragment and routes clicks on the
 * confirmation view to its dismissClick method; unbind clears only the container field.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class BasketLevelPromotionDialogFragment$$ViewBinder<T extends BasketLevelPromotionDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.promotionItem = finder.castView((View) finder.findRequiredView(source, R.id.promotion_item, "field 'promotionItem'"), R.id.promotion_item, "field 'promotionItem'");
    view = finder.findRequiredView(source, R.id.confirmation, "method 'dismissClick'");
    // The debouncing listener lets one click through and ignores further clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dismissClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.promotionItem = null;
  }
}
