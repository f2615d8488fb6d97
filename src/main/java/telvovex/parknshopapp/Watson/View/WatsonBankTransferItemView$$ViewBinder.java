/*
 * Connects the four fields of a WatsonBankTransferItemView to views of its inflated layout by id.
 * It fails with the quoted field description when a view is missing or of the wrong type, and
 * clears those fields again in unbind.
 */
package telvovex.parknshopapp.Watson.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class WatsonBankTransferItemView$$ViewBinder<T extends WatsonBankTransferItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._bankIcon, "field '_bankIcon'"), R.id._bankIcon, "field '_bankIcon'");
    target._bankIcon = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._bankName, "field '_bankName'"), R.id._bankName, "field '_bankName'");
    target._bankName = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._content_1, "field '_content_1'"), R.id._content_1, "field '_content_1'");
    target._content_1 = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._content_2, "field '_content_2'"), R.id._content_2, "field '_content_2'");
    target._content_2 = (TextView) view;
  }

  /**
   * Clears the same four fields set in bind, so the item no longer holds its views.
   */
  @Override public void unbind(T target) {
    target._bankIcon = null;
    target._bankName = null;
    target._content_1 = null;
    target._content_2 = null;
  }
}
