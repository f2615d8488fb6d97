/*
 * Attaches a CheckoutEditText's four child views, found by id in its inflated layout, to its
 * fields, and nulls them on unbind.
 */
package telvovex.parknshopapp.View;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CheckoutEditText$$ViewBinder<T extends CheckoutEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named title is the TextInputEditText with id picker_name, and the quoted name
    // appears in the exception if that id is missing.
    view = finder.findRequiredView(source, R.id.picker_name, "field 'title'");
    view = finder.castView(view, R.id.picker_name, "field 'title'");
    target.title = (TextInputEditText) view;
    view = finder.findRequiredView(source, R.id.picker_image_btn, "field 'icon'");
    view = finder.castView(view, R.id.picker_image_btn, "field 'icon'");
    target.icon = (ImageView) view;
    // tiLayour holds the TextInputLayout that setHint writes to, and tthint the separate TextView
    // that settthint shows or hides.
    view = finder.findRequiredView(source, R.id.tiLayour, "field 'tiLayour'");
    view = finder.castView(view, R.id.tiLayour, "field 'tiLayour'");
    target.tiLayour = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.tthint, "field 'tthint'");
    view = finder.castView(view, R.id.tthint, "field 'tthint'");
    target.tthint = (TextView) view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.icon = null;
    target.tiLayour = null;
    target.tthint = null;
  }
}
