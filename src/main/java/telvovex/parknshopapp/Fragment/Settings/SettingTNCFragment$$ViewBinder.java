/*
 * Binds the txtTNC text view of a SettingTNCFragment. bind finds it as a required view in source
 * and stores it in the field, and unbind sets that field back to null.
 */
package telvovex.parknshopapp.Fragment.Settings;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

// Generated code from Butter Knife. Do not modify!
public class SettingTNCFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Settings.SettingTNCFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTNC, "field 'txtTNC'");
    target.txtTNC = finder.castView(view, R.id.txtTNC, "field 'txtTNC'");
  }

  @Override public void unbind(T target) {
    target.txtTNC = null;
  }
}
