/*
 * Connects a SelectionPanel's annotated fields to the views of its inflated layout, and undoes
 * that link. bind looks up each required view by id inside source, casts it to the field's type
 * and stores it on the target. A missing view makes findRequiredView fail with the quoted field
 * description, so every id listed here must exist in the layout. The ll_instance row also gets a
 * click listener that forwards to onInstanceClick. unbind clears the same seventeen fields so the
 * target stops holding references to its views.
 */
package telvovex.parknshopapp.Watson.View;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The type parameter lets one binder serve SelectionPanel and any subclass, since it only touches
 * fields declared on SelectionPanel.
 */
public class SelectionPanel$$ViewBinder<T extends SelectionPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView: the first fails when the id is absent, the
    // second when the view is not of the field's class, and both name the field in the message.
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_color, "field 'll_color'"), R.id.ll_color, "field 'll_color'");
    target.ll_color = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.img_selection, "field 'img_selection'"), R.id.img_selection, "field 'img_selection'");
    target.img_selection = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._brand, "field '_brand'"), R.id._brand, "field '_brand'");
    target._brand = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._name, "field '_name'"), R.id._name, "field '_name'");
    target._name = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._discount_price, "field '_discount_price'"), R.id._discount_price, "field '_discount_price'");
    target._discount_price = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._was_price, "field '_was_price'"), R.id._was_price, "field '_was_price'");
    target._was_price = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.point, "field 'point'"), R.id.point, "field 'point'");
    target.point = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id._tv_color, "field '_tv_color'"), R.id._tv_color, "field '_tv_color'");
    target._tv_color = (TextView) view;
    // The fl_color id is stored in the field named fl, so the description names fl rather than the
    // id.
    view = finder.castView((View) finder.findRequiredView(source, R.id.fl_color, "field 'fl'"), R.id.fl_color, "field 'fl'");
    target.fl = (FlowLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_subscription, "field 'll_subscription'"), R.id.ll_subscription, "field 'll_subscription'");
    target.ll_subscription = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_subscription_detail, "field 'll_subscription_detail'"), R.id.ll_subscription_detail, "field 'll_subscription_detail'");
    target.ll_subscription_detail = (LinearLayout) view;
    // The description names both the field and onInstanceClick because this one view feeds a field
    // and a click binding.
    view = finder.castView((View) finder.findRequiredView(source, R.id.ll_instance, "field 'll_instance' and method 'onInstanceClick'"), R.id.ll_instance, "field 'll_instance'");
    target.ll_instance = (LinearLayout) view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished dispatching, so a rapid double tap calls onInstanceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onInstanceClick();
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.cbxOneTimePurchase, "field 'cbxOneTimePurchase'"), R.id.cbxOneTimePurchase, "field 'cbxOneTimePurchase'");
    target.cbxOneTimePurchase = (AppCompatCheckBox) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.cbxSubscription, "field 'cbxSubscription'"), R.id.cbxSubscription, "field 'cbxSubscription'");
    target.cbxSubscription = (AppCompatCheckBox) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.fl_frequency, "field 'fl_frequency'"), R.id.fl_frequency, "field 'fl_frequency'");
    target.fl_frequency = (FlowLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.fl_period, "field 'fl_period'"), R.id.fl_period, "field 'fl_period'");
    target.fl_period = (FlowLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tvInvalidStock, "field 'tvInvalidStock'"), R.id.tvInvalidStock, "field 'tvInvalidStock'");
    target.tvInvalidStock = (TextView) view;
  }

  /**
   * Clears exactly the fields set in bind; the click listener stays on the view itself, but the
   * panel no longer reaches the view.
   */
  @Override public void unbind(T target) {
    target.ll_color = null;
    target.img_selection = null;
    target._brand = null;
    target._name = null;
    target._discount_price = null;
    target._was_price = null;
    target.point = null;
    target._tv_color = null;
    target.fl = null;
    target.ll_subscription = null;
    target.ll_subscription_detail = null;
    target.ll_instance = null;
    target.cbxOneTimePurchase = null;
    target.cbxSubscription = null;
    target.fl_frequency = null;
    target.fl_period = null;
    target.tvInvalidStock = null;
  }
}
