/*
 * Runs the coupon list screen, which has two tabs: all coupons and the user's saved coupons.
 * onCreateView shows the spinner and asks Navigator for all coupons. On success,
 * onEvent(CouponListEvent) stores them and asks for the saved coupons by id.
 * onEvent(CouponListMultiIdEvent) then builds the pager over both lists. The pager is built only
 * at that last step, so allCoupons is already filled when the adapter receives it. Saved ids come
 * from the same "mcoupon_save" Hawk list that the detail screen writes.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponList;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.CouponResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.CouponListEvent;
import telvovex.parknshopapp.Rest.event.CouponListMultiIdEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

public class CouponListFragment extends BaseFragment {

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Replaced by the server's list in onEvent(CouponListMultiIdEvent). It stays empty if that
     * call fails.
     */
    public List<CouponResponse.Data> savedCoupons = new ArrayList<>();
    public List<CouponResponse.Data> allCoupons = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.coupon_list_fragment_layout, container, false);

        ButterKnife.bind(this, view);
        setTitle(getString(R.string.coupon));
        initLayout();
        initToolbar();
        initPresenter();
        initEventBus();
        initAnalytics();
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("m-coupon/all");
        if (getArguments() != null) {
            // The caller opts into a back button by passing "isBack" true. With no arguments, or
            // with false, the menu button shows.
            if (getArguments().getBoolean("isBack", false)) {
                showBackButton();
            } else {
                showMenuButton();
            }

        } else {
            showMenuButton();
        }
        // The spinner is hidden in onEvent(CouponListEvent), whether or not the fetch succeeds.
        showLoading();
        Navigator.getInstance(getMainActivity()).fetchAllCoupons(getMainActivity());
        return view;
    }


    @Override
    public void onDestroy() {
        resetHeader();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The pager is built even when the saved-coupon call fails; the saved tab then gets whatever
     * savedCoupons held before.
     */
    public void onEvent(CouponListMultiIdEvent obj) {

        if (obj.getSuccess()) {

            savedCoupons = obj.getCouponResponse().getData();

            Log.i("multiCouponList", "multiCouponList" + savedCoupons.size());
        }


        final CouponPagerAdapter adapter;

        adapter = new CouponPagerAdapter(getChildFragmentManager(), allCoupons, savedCoupons, getMainActivity());
        viewPager.setAdapter(adapter);
        // Keeps pages up to two positions away from the current one created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
        // ViewPager calls this single listener as well as the adapter added above. Page 0 is
        // tracked as the all-coupons screen and any other page as the saved screen.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    AnalyticsTracker.init(getActivity());
                    AnalyticsTracker.trackScreen("m-coupon/all");
                } else {
                    AnalyticsTracker.init(getActivity());
                    AnalyticsTracker.trackScreen("m-coupon/saved");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.getAdapter().notifyDataSetChanged();


    }

    public void onEvent(CouponListEvent obj) {

        hideLoading();

        // Both the success flag and a success code of 0 are required. Otherwise the server message
        // is shown, and no saved-coupon request is made from here.
        if (obj.getSuccess() && obj.getSuccessCode() == 0) {

            allCoupons = obj.getCouponResponse().getData();

            Log.i("allCouponList", "allCouponList" + allCoupons.size());

            Navigator.getInstance(getMainActivity()).fetchSavedCoupons(getMainActivity(), getSavedCouponIds());
        } else {
            DialogUtils.showMessage(getMainActivity(), obj.getMessage());
        }

    }

    // Comma-terminated list of the locally saved coupon ids
    private String getSavedCouponIds() {
        String ids = "";
        if (Hawk.get("mcoupon_save") != null) {
            List<String> list = (List<String>) Hawk.get("mcoupon_save");
            // Saved ids "12" and "40" give "12,40," with a trailing comma after each id.
            for (String id : list) {
                ids += id + ",";
            }
        }
        return ids;
    }


}
