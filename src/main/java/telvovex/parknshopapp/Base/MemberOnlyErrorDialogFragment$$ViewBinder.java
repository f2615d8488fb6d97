/*
 * Wires MemberOnlyErrorDialogFragment's title, message, bottom button and product list container
 * to views in the inflated dialog layout, and sends bottom-button clicks to clickBottom().
 * ButterKnife.bind(this, root) in the fragment calls bind, and unbind clears the same four fields
 * so the fragment stops holding the views.
 */
package telvovex.parknshopapp.Base;

import android.support.v4.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MemberOnlyErrorDialogFragment$$ViewBinder<T extends MemberOnlyErrorDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.message = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.message, "field 'message'"), android.support.design.R.id.message, "field 'message'");
    // findRequiredView fails when the layout lacks the id, so the layout must contain all four
    // views. The button found here is kept in view so the field and the debounced click listener
    // attach to the same instance.
    view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btn_bottom, "field 'btn_bottom' and method 'clickBottom'");
    target.btn_bottom = (Button) finder.castView(view, com.oblenor.android.lorrevo.R.id.btn_bottom, "field 'btn_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottom();
      }
    });
    target.llProductView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.ll_product_view, "field 'llProductView'"), com.oblenor.android.lorrevo.R.id.ll_product_view, "field 'llProductView'");
  }

  public void unbind(T target) {
    target.title = null;
    target.message = null;
    target.btn_bottom = null;
    target.llProductView = null;
  }
}
