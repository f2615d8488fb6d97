/*
 * Wires an OrderReviewFragment to its inflated views. bind looks up the required list view and
 * stores it in the target's list field, then puts a click listener on the continue button that
 * calls btnContinue. unbind clears only the list reference.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

// Generated code from Butter Knife. Do not modify!
public class OrderReviewFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.MemberZone.OrderReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btnContinue, "method 'btnContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnContinue();
      }
    });
  }

  /**
   * Only the list field is cleared. The continue button's click listener is not removed.
   */
  @Override public void unbind(T target) {
    target.list = null;
  }
}
