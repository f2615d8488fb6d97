/*
 * Connects ThreeTaskDialogFragment's title, message and three buttons to views in the inflated
 * layout, and sends each button's clicks to the matching click method on the fragment. unbind
 * clears all five fields. Each required lookup fails when the layout lacks that id.
 */
package telvovex.parknshopapp.Base;

import android.support.v4.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ThreeTaskDialogFragment$$ViewBinder<T extends ThreeTaskDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.message = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.message, "field 'message'"), android.support.design.R.id.message, "field 'message'");
    // Each button is looked up once into view, assigned to its field, then given a
    // DebouncingOnClickListener. That listener drops rapid repeat clicks, so a double tap is less
    // likely to run a task twice.
    view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btn_bottom, "field 'btn_bottom' and method 'clickBottom'");
    target.btn_bottom = (Button) finder.castView(view, com.oblenor.android.lorrevo.R.id.btn_bottom, "field 'btn_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottom();
      }
    });
    // view is reused for each button, so each listener must be set before the next lookup
    // overwrites view.
    view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btn_middle, "field 'btn_middle' and method 'clickMiddle'");
    target.btn_middle = (Button) finder.castView(view, com.oblenor.android.lorrevo.R.id.btn_middle, "field 'btn_middle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMiddle();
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

  public void unbind(T target) {
    target.title = null;
    target.message = null;
    target.btn_bottom = null;
    target.btn_middle = null;
    target.btn_top = null;
  }
}
