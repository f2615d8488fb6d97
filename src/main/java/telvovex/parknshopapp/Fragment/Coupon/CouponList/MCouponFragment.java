/*
 * Shows one page of the coupon list: a list of coupons, or a no-result view when there are none.
 * It opens the detail screen for a tapped coupon. The coupons and a screen-tracking prefix come in
 * through the constructor, and only the prefix also goes into the arguments. showCoupons runs on
 * create and again on every resume, and rebuilds the list adapter each time. shoppingNow opens the
 * side drawer at the coupon entry in HomePresenter's shared menu.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponList;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Coupon.CouponDetailFragment.CouponDetailFragment;
import telvovex.parknshopapp.Fragment.Home.HomePresenter;
import telvovex.parknshopapp.Model.CouponResponse;

public class MCouponFragment extends BaseFragment {


    /**
     * Set only by the coupon constructor. A page created through the empty constructor has null
     * here and shows the no-result view.
     */
    List<CouponResponse.Data> coupons;
    CouponAdapter adapter;


    @SuppressLint("ValidFragment")
    public MCouponFragment(List<CouponResponse.Data> coupons, String trackingPrefix) {
        Bundle bundle = new Bundle();

        this.coupons = coupons;
        this.trackingPrefix = trackingPrefix;
        // A re-created page reads the prefix back from its arguments; CouponPagerAdapter hands it
        // the coupons again.
        bundle.putString("trackingPrefix", trackingPrefix);
        setArguments(bundle);
    }


    public MCouponFragment() {

    }

    /**
     * Prefix for analytics screen names. Tapped coupons are tracked under it.
     */
    String trackingPrefix;

    @Bind(R.id.listview)
    ListView listView;

    @Bind(R.id.txtNoResult)
    View txtNoResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.ecoupon_list_layout, container, false);
        if (trackingPrefix == null && getArguments() != null)
            trackingPrefix = getArguments().getString("trackingPrefix");
        initPresenter();
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.coupon));
        initToolbar();
        showCoupons();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCoupons();
    }

    public void showCoupons() {

        // Null and empty lists both show only the no-result view and attach no adapter or click
        // handler.
        if (coupons == null || coupons.size() == 0) {
            listView.setVisibility(View.GONE);
            txtNoResult.setVisibility(View.VISIBLE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        txtNoResult.setVisibility(View.GONE);

        // A new adapter is built on each call, so a resumed page shows what coupons holds at that
        // moment.
        adapter = new CouponAdapter(getActivity(), trackingPrefix);
        adapter.setItems(coupons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnalyticsTracker.init(getActivity());
                // With prefix p, a tapped coupon is tracked as p followed by "/" and its English
                // name.
                AnalyticsTracker.trackScreen(trackingPrefix + "/" + adapter.getCoupon(position).getNameEn());
                Bundle bundle = new Bundle();
                // The coupon goes through the constructor that also stores it in the arguments, so
                // a re-created detail screen can read it back.
                CouponDetailFragment fragment = new CouponDetailFragment(adapter.getCoupon(position));
                openFragment(fragment);

            }
        });
    }

    // Opens the category drawer scrolled to the coupon entry
    @OnClick
    public void shoppingNow() {
        // The drawer opens first, then the shared menu adapter's selection is cleared and set to
        // HomePresenter.couponPosition, and the list scrolls that entry to the top.
        getMainActivity().drawerLayout.openDrawer(Gravity.LEFT);
        HomePresenter.menuAdapter.clearSelection();
        HomePresenter.menuAdapter.setSelectedPosition(HomePresenter.couponPosition);
        getMainActivity().layoutManager.scrollToPositionWithOffset(HomePresenter.couponPosition, 0);

    }


}
