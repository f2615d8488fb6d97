/*
 * Binds the coupon list screen's view pager and tab strip onto CouponListFragment's fields,
 * failing if the layout lacks either id. unbind clears both fields again.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponList;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CouponListFragment$$ViewBinder<T extends CouponListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    }

    @Override public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
