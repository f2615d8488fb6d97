/*
 * Binds the purchase-card result screen. The two message labels are stored as fields, and each of
 * the two buttons is both stored on the fragment and given a debounced listener that calls its
 * click method. unbind clears all four fields.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class PurchaseCardThankYouFragment$$ViewBinder<T extends PurchaseCardThankYouFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.resultMsgTV = finder.castView((View) finder.findRequiredView(source, R.id.tv_result_msg, "field 'resultMsgTV'"), R.id.tv_result_msg, "field 'resultMsgTV'");
    target.detailMsgTV = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_msg, "field 'detailMsgTV'"), R.id.tv_detail_msg, "field 'detailMsgTV'");
    // One lookup serves both the field and the listener, so the description names both. A missing
    // btn_first fails bind with that text.
    view = (View) finder.findRequiredView(source, R.id.btn_first, "field 'firstBtn' and method 'onFirstButtonClicked'");
    target.firstBtn = finder.castView(view, R.id.btn_first, "field 'firstBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFirstButtonClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_second, "field 'secondBtn' and method 'onSecondButtonClicked'");
    target.secondBtn = finder.castView(view, R.id.btn_second, "field 'secondBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSecondButtonClicked();
      }
    });
  }

  /**
   * The listeners on the two buttons stay attached; only the fragment's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.resultMsgTV = null;
    target.detailMsgTV = null;
    target.firstBtn = null;
    target.secondBtn = null;
  }
}
