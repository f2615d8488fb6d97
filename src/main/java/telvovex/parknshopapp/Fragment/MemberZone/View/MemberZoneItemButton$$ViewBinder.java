/*
 * Binds the header and item TextViews of a button-style row, failing with the quoted field name if
 * either is missing or mistyped. unbind clears both, so the row stops referencing them.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MemberZoneItemButton$$ViewBinder<T extends MemberZoneItemButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.header = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.item = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.header = null;
    target.item = null;
  }
}
