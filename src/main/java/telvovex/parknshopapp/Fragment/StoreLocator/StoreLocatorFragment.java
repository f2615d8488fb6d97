/*
 * Shows the store locator as a two-tab pager, with a map page at position 0 and a list page at
 * position 1. onCreate either builds the tabs right away from a store list supplied by the caller
 * (useStoredStores) or requests the list and waits for onEventMainThread. That handler can filter
 * and dedupe the list, or cache it, before setupTabs creates a StoreLocatorPagerAdapter. The
 * adapter hands the list and the fragment's flags to each page it creates. The public flags
 * useStoredStores, stores, pharmacyOnly and showTabs must be set before onCreate, because that is
 * when they are first read.
 */
package telvovex.parknshopapp.Fragment.StoreLocator;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.StoreListResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.OnMarkerPressedEvent;
import telvovex.parknshopapp.Rest.event.StoreListEvent;
import telvovex.parknshopapp.Utils.AppConstants;
import telvovex.parknshopapp.Utils.DialogUtils;

public class StoreLocatorFragment extends BaseFragment {
    View rootView;
    public List<StoreListResponse.Store> stores;
    public boolean useStoredStores;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    public boolean pharmacyOnly = false;
    public boolean showTabs = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is inflated and bound here rather than in onCreateView, so setupTabs can
        // run and the pager exists before any view is requested.
        rootView = getBaseActivity().getLayoutInflater().inflate(R.layout.category_fragment_layout, null);

        AnalyticsTracker.getInstance(getActivity())
                .trackScreen("store-locator/map");
        AnalyticsTracker.getInstance(getActivity())
                .trackEvent("Store Locator", "store-locator/map", "call");
        // Resets the persisted counter to "1" every time this fragment is created.
        Hawk.put("numberOfMakerClicked", "1");

        ButterKnife.bind(this, rootView);

        if (useStoredStores) {
            setupTabs(stores);
            // With a supplied list the pager opens on the list page (position 1) instead of the
            // map.
            viewPager.setCurrentItem(1);
        } else {
            showLoading();
            Navigator.getInstance(getBaseActivity()).requestStoreList(AppConfig2.storeListType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initView();

        // Returns the view built in onCreate, so the inflater and container arguments are not used
        // for inflation.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.store_locator));
        if (useStoredStores) {
            showBackButton();
            hideSearchButton();
            hideCartButton();
            lockDrawer();
        } else {
            showMenuButton();
            unlockDrawer();
            hideCartButton();
        }
        if (pharmacyOnly) {
            // This runs after the branch above, so in pharmacy mode the pharmacy title and the
            // back button override whatever the branch set.
            setTitle(getString(R.string.home_activity_sliding_menu_pharmacy_stories));
            showBackButton();
        }

        hideFilterButton();
        updateToolbar();
    }

    public void onEventMainThread(StoreListEvent ev) {
        if (ev.getSuccess()) {
            List<StoreListResponse.Store> stores = ((StoreListResponse) ev.getDataObject()).getStores();

            if (pharmacyOnly) {
                // The filtered list is not written to Hawk; only the unfiltered list is cached
                // under STORE_LIST.
                stores = filterPharmacyStores(stores);

                /**
                 * Removing duplicated items
                 */
                Set<StoreListResponse.Store> uniqueItems = new HashSet<>();
                uniqueItems.addAll(stores);
                // The list is cleared and refilled from the set, so the original order is not
                // kept.
                stores.clear();
                stores.addAll(uniqueItems);
            } else {
                Hawk.put(AppConstants.STORE_LIST, stores);
            }

            setupTabs(stores);
        } else {
            Log.i("fil", "fail" + ev.getMessage());
            DialogUtils.showMessage(getActivity(), ev.getMessage());
        }

        // Runs on success and on failure alike, so the spinner from onCreate is always dismissed.
        hideLoading();
    }


    public List<StoreListResponse.Store> filterPharmacyStores(List<StoreListResponse.Store> data) {
        List<StoreListResponse.Store> result = new ArrayList<StoreListResponse.Store>();
        for (int i = 0; i < data.size(); i++) {
            StoreListResponse.Store store = data.get(i);

            // Only the first features entry is checked, and stores with no features are skipped.
            if (store.getFeatures().size() > 0) {

                for (int ii = 0; ii < store.getFeatures().get(0).size(); ii++) {
                    if (store.getFeatures().get(0).get(ii).toLowerCase().equals("p")) {
                        // There is no break, so a store with several entries equal to "p" (in any
                        // case) is added once per match, which is why the caller dedupes.
                        result.add(store);
                    }
                }
            }
        }

        return result;
    }


    public void setupTabs(List<StoreListResponse.Store> stores) {
        // A new adapter is built on every call, and tabLayout and showTabs are copied into it
        // before setAdapter so that pages created later receive them.
        StoreLocatorPagerAdapter adapter = new StoreLocatorPagerAdapter(getChildFragmentManager());
        adapter.tabLayout = tabLayout;
        adapter.showTabs = showTabs;
        adapter.setStores(stores);
        viewPager.setAdapter(adapter);
        // This is done after setAdapter so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
    }

    public class StoreLocatorPagerAdapter extends FragmentStatePagerAdapter {
        List<StoreListResponse.Store> stores;
        public TabLayout tabLayout;
        public boolean showTabs = true;

        public StoreLocatorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setStores(List<StoreListResponse.Store> stores) {
            this.stores = stores;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the list title.
            return position == 0 ? getString(R.string.store_locator_map) : getString(R.string.store_locator_list);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new fragment that receives the store list and flags as they stand
            // when the adapter creates it.
            BaseFragment fragment;
            if (position == 0) {
                StoreLocatorGoogleMapFragment mapFragment = new StoreLocatorGoogleMapFragment();
                fragment = mapFragment;
                mapFragment.stores = stores;
                // The map-view screen is tracked each time the adapter creates the map page, not
                // each time the page is shown.
                AnalyticsTracker.getInstance(getActivity())
                        .trackScreen("store-locator/map-view");
                mapFragment.tabLayout = tabLayout;
                mapFragment.useStoredStores = useStoredStores;
                mapFragment.pharmacyOnly = pharmacyOnly;
            } else {
                StoreLocatorListFragment listFragment = new StoreLocatorListFragment();
                fragment = listFragment;
                listFragment.showTabs = showTabs;
                listFragment.stores = stores;
                listFragment.useStoredStores = useStoredStores;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // There are exactly two pages, map and list, matching the two branches of getItem and
            // getPageTitle.
            return 2;
        }

    }


    int selectedIndex = -1;
    boolean autoSelect = true;


    // The unit argument is ignored; the result is always in kilometres.
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2, String unit) {
        // This is the spherical law of cosines. For example, points one degree apart on the same
        // meridian give acos(cos 1°) = 1°, then 1 × 60 × 1.1515 = 69.09 miles, and × 1.609344 ≈
        // 111.19 km.
        double theta = lon1 - lon2;
        double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        // Rounding can push the cosine slightly outside [-1, 1], where acos returns NaN. Clamping
        // keeps identical points at 0.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = toDegrees(dist);
        // Degrees of arc become nautical miles (60 per degree) and then statute miles (1.1515 per
        // nautical mile). The next line converts miles to km.
        dist = dist * 60 * 1.1515;
        dist = dist * 1.609344;
        return (dist);
    }

    /*::  This function converts decimal degrees to radians             :*/

    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /*::  This function converts radians to decimal degrees             :*/

    private static double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    public void onEvent(OnMarkerPressedEvent ev) {
        // Tapping a marker jumps to the map page only when the fragment loaded its own list.
        if (!useStoredStores) {
            viewPager.setCurrentItem(0);
        }
    }

}
