/*
 * Looks up three required views in an inflated MemberZoneButton and stores them in its title,
 * titleLayout and disabledView fields; unbind sets all three back to null. The title id comes from
 * the support library's R class, while the other two ids come from the app's own R class.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MemberZoneButton$$ViewBinder<T extends telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = view;
    view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.disabled_view, "field 'disabledView'");
    target.disabledView = view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.titleLayout = null;
    target.disabledView = null;
  }
}
