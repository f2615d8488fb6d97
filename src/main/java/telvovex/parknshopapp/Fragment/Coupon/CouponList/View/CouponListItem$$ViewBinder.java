/*
 * Looks up each of the coupon row's child views by id and stores it in the matching field of a
 * CouponListItem, casting it to that field's type. unbind clears those fields again. bind must run
 * after the item's layout has been inflated, because every lookup is required and fails when its
 * id is missing.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponList.View;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CouponListItem$$ViewBinder<T extends CouponListItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.imgIcon = finder.castView((View) finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'"), R.id.imgIcon, "field 'imgIcon'");
    target.title = finder.castView((View) finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'"), android.support.v4.R.id.title, "field 'title'");
    target.txtValidUntil = finder.castView((View) finder.findRequiredView(source, R.id.txtValidUntil, "field 'txtValidUntil'"), R.id.txtValidUntil, "field 'txtValidUntil'");
    target.txtDesc = finder.castView((View) finder.findRequiredView(source, R.id.txtDesc, "field 'txtDesc'"), R.id.txtDesc, "field 'txtDesc'");
    // The bottom_line field is filled from the tv_bottom_line id, so the field name and the id
    // differ.
    target.bottom_line = finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_line, "field 'bottom_line'"), R.id.tv_bottom_line, "field 'bottom_line'");
    target.bottom_wrapper = finder.findRequiredView(source, R.id.bottom_wrapper, "field 'bottom_wrapper'");
    target.icon_image = finder.castView((View) finder.findRequiredView(source, R.id.icon_image, "field 'icon_image'"), R.id.icon_image, "field 'icon_image'");
  }

  /**
   * Only the field references are dropped; the views themselves stay in the layout.
   */
  @Override public void unbind(T target) {
    target.imgIcon = null;
    target.title = null;
    target.txtValidUntil = null;
    target.txtDesc = null;
    target.bottom_line = null;
    target.bottom_wrapper = null;
    target.icon_image = null;
  }
}
