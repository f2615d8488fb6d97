/*
 * Wires PurchaseCardFragment's btn_purchase to goToRegisterPage through a debouncing click
 * listener. No field is stored, so unbind has nothing to clear. bind fails if the layout has no
 * btn_purchase view.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class PurchaseCardFragment$$ViewBinder<T extends PurchaseCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_purchase, "method 'goToRegisterPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToRegisterPage();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
