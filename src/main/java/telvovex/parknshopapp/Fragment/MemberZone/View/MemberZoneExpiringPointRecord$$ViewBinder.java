/*
 * Binds the two TextViews of an expiring-point row. bind looks up expiring_title and
 * expiring_point in source through the finder, and fails with the quoted field name if either view
 * is absent or of the wrong type. unbind clears both fields.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MemberZoneExpiringPointRecord$$ViewBinder<T extends MemberZoneExpiringPointRecord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.expiring_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expiring_title, "field 'expiring_title'"), R.id.expiring_title, "field 'expiring_title'");
    target.expiring_point = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expiring_point, "field 'expiring_point'"), R.id.expiring_point, "field 'expiring_point'");
  }

  @Override public void unbind(T target) {
    target.expiring_title = null;
    target.expiring_point = null;
  }
}
