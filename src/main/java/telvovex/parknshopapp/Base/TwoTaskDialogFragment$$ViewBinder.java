/*
 * Connects TwoTaskDialogFragment's title, message, and top and bottom buttons to views in the
 * inflated layout, and routes each button's clicks to clickTop or clickBottom.
 */
package telvovex.parknshopapp.Base;

import android.support.v4.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TwoTaskDialogFragment$$ViewBinder<T extends TwoTaskDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.message = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.message, "field 'message'"), android.support.design.R.id.message, "field 'message'");
    // findRequiredView fails if the id is absent. view is reused, so the field and the debounced
    // listener attach to the same button before the next lookup replaces it. The debounced
    // listener drops rapid repeat clicks.
    view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btn_bottom, "field 'btn_bottom' and method 'clickBottom'");
    target.btn_bottom = (Button) finder.castView(view, com.oblenor.android.lorrevo.R.id.btn_bottom, "field 'btn_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottom();
      }
    });
    view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btn_top, "field 'btn_top' and method 'clickTop'");
    target.btn_top = (Button) finder.castView(view, com.oblenor.android.lorrevo.R.id.btn_top, "field 'btn_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTop();
      }
    });
  }

  /**
   * Clearing these fields keeps the fragment from holding views after unbinding.
   */
  public void unbind(T target) {
    target.title = null;
    target.message = null;
    target.btn_bottom = null;
    target.btn_top = null;
  }
}
