/*
 * Binds the title and message text views and the two buttons of a DeliveryConfirmDialogFragment.
 * It wires the dismiss button to dismissClick and the confirm button to confirmation. The title
 * and message ids come from support library resource classes, while the button ids come from the
 * app's own resources.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DeliveryConfirmDialogFragment$$ViewBinder<T extends DeliveryConfirmDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'");
    target.messageTextView = finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.message, "field 'messageTextView'"), android.support.design.R.id.message, "field 'messageTextView'");
    // One lookup serves both the cancelButton field and its click handler, so the field and the
    // listener always refer to the same view.
    view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.dismiss, "field 'cancelButton' and method 'dismissClick'");
    target.cancelButton = finder.castView(view, com.oblenor.android.lorrevo.R.id.dismiss, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dismissClick();
      }
    });
    view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.confirm, "field 'confirmButton' and method 'confirmation'");
    target.confirmButton = finder.castView(view, com.oblenor.android.lorrevo.R.id.confirm, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmation();
      }
    });
  }

  /**
   * Clears the four field references; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.messageTextView = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
