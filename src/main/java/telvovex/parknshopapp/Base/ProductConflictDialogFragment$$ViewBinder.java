/*
 * Assigns ProductConflictDialogFragment's title, root list container and dismiss text view from
 * the inflated layout; findRequiredView fails if any id is absent. unbind nulls the same three
 * fields. No click handling is wired here, because the fragment attaches its own dismiss listener.
 */
package telvovex.parknshopapp.Base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class ProductConflictDialogFragment$$ViewBinder<T extends ProductConflictDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    target.tvBtnDismiss = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBtnDismiss, "field 'tvBtnDismiss'"), R.id.tvBtnDismiss, "field 'tvBtnDismiss'");
  }

  public void unbind(T target) {
    target.tvTitle = null;
    target.ll_root = null;
    target.tvBtnDismiss = null;
  }
}
