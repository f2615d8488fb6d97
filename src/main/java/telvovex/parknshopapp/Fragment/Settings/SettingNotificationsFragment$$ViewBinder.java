/*
 * Connects a SettingNotificationsFragment to its two switch views: bind looks up each required
 * view in source, stores it in the matching target field, and attaches a checked-change listener
 * that calls the target method of the same name. unbind clears only the two fields; the listeners
 * that bind attached remain on the views.
 */
package telvovex.parknshopapp.Fragment.Settings;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

// Generated code from Butter Knife. Do not modify!
public class SettingNotificationsFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Settings.SettingNotificationsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scGeneralPushOnOff, "field 'scGeneralPushOnOff' and method 'scGeneralPushOnOff'");
    target.scGeneralPushOnOff = finder.castView(view, R.id.scGeneralPushOnOff, "field 'scGeneralPushOnOff'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          target.scGeneralPushOnOff();
        }
      });
    view = finder.findRequiredView(source, R.id.scOrderPushOnOff, "field 'scOrderPushOnOff' and method 'scOrderPushOnOff'");
    target.scOrderPushOnOff = finder.castView(view, R.id.scOrderPushOnOff, "field 'scOrderPushOnOff'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          target.scOrderPushOnOff();
        }
      });
  }

  @Override public void unbind(T target) {
    target.scGeneralPushOnOff = null;
    target.scOrderPushOnOff = null;
  }
}
