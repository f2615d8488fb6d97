package telvovex.parknshopapp.Fragment.Coupon.CouponList;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.Model.CouponResponse;
import telvovex.parknshopapp.OneActivity;

/**
 * The coupon screen's two pages: all coupons and the ones the member saved, each an MCouponFragment
 * with its own tracking prefix.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    final List<CouponResponse.Data> allCoupons;
    final List<CouponResponse.Data> savedCoupons;
    final OneActivity activity;

    public CouponPagerAdapter(FragmentManager fm, List<CouponResponse.Data> allCoupons, List<CouponResponse.Data> savedCoupons, OneActivity activity) {
        super(fm);
        this.allCoupons = allCoupons;
        this.savedCoupons = savedCoupons;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MCouponFragment(allCoupons, "m-coupon/all") : new MCouponFragment(savedCoupons, "m-coupon/saved");
    }

    /**
     * A page kept from before (the screen coming back from a coupon's detail) shows the lists of
     * this adapter, not the ones it was made with.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MCouponFragment page = (MCouponFragment) super.instantiateItem(container, position);
        page.coupons = position == 0 ? allCoupons : savedCoupons;
        if (page.getView() != null) {
            page.showCoupons();
        }
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.coupon_all : R.string.coupon_saved);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
