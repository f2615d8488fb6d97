/*
 * Binds a member-zone item row: header as a TextView, item as an EditText and icon as the
 * ImageView with id image_drawable. Each lookup fails with its quoted field name when the view is
 * absent or of another type, and unbind nulls all three.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MemberZoneItem$$ViewBinder<T extends MemberZoneItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.header = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.item = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
    target.icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_drawable, "field 'icon'"), R.id.image_drawable, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.header = null;
    target.item = null;
    target.icon = null;
  }
}
