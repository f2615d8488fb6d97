/*
 * Connects four child views of a SelectionOptionButton to its fields once its layout is inflated,
 * and releases them again. Binding has to happen after that layout exists, because each lookup is
 * required and fails when the id is absent.
 */
package telvovex.parknshopapp.Watson.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SelectionOptionButton$$ViewBinder<T extends SelectionOptionButton> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to its field's type, with the field name passed along
   * for error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = (TextView) finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.variant_color_panel, "field 'variant_color_panel'");
    target.variant_color_panel = (RelativeLayout) finder.castView(view, R.id.variant_color_panel, "field 'variant_color_panel'");
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = (LinearLayout) finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.inner_image, "field 'inner_image'");
    target.inner_image = (ImageView) finder.castView(view, R.id.inner_image, "field 'inner_image'");
  }

  /**
   * Nulls every bound field so the button keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvValue = null;
    target.variant_color_panel = null;
    target.background = null;
    target.inner_image = null;
  }
}
