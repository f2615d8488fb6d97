/*
 * Shows a list of pharmacy advice items for a named category, for a member, or for a single advice
 * id. The caller sets the public fields before the fragment is created, because `onCreate` and
 * `onCreateView` read them. `onCreate` inflates and binds the layout once and issues the first
 * request through `loadCategoryData`, which pull-to-refresh repeats. The answer arrives as a
 * `RequestPharmacyItemEvent` in `onEvent`, which builds a fresh adapter from the response and
 * switches between the list and the empty-state view.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.RequestPharmacyItemEvent;

public class PharmacyAdviceDetailFragment extends BaseFragment {
    View rootView;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.no_item_found)
    View noItemView;
    /**
     * Chooses the request made by `loadCategoryData` and serves as the fallback header title. Null
     * means the items of `adviceId` are requested instead.
     */
    public String category;
    public String memberId;
    public boolean showAll = false;
    /**
     * Set to true by `loadCategoryData` for "Wellness" and never reset to false here. `onEvent`
     * copies it into the adapter.
     */
    public boolean wellnessMode = false;
    public String titleOverride;
    /**
     * Only chooses the header button in `onCreateView`: true gives a back button, false a menu
     * button. The first load in `onCreate` runs either way.
     */
    public boolean loadOnCreate = true;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Used only when `category` is null, and sent as its decimal string. If it is never set it
     * stays 0, so "0" is requested.
     */
    int adviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent in `onCreate`, so the same view object is what `onCreateView`
        // returns.
        rootView = LayoutInflater.from(getHostContext()).inflate(R.layout.pharmacy_list_fragment, null);
        // Must run before the refresh listener is set, since `swipeRefreshLayout` is null until it
        // is bound.
        ButterKnife.bind(this, rootView);
        initFragment();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // `new Handler()` uses the current thread's looper. A zero delay runs the reload
                // on a later pass of that loop, after the spinner has been turned on.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadCategoryData();
                        showLoading();
                        // The swipe spinner stops as soon as the request is sent. From then on,
                        // the `showLoading` indicator stands until `hideLoading` in `onEvent`.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 0);

            }
        });

        // The first request is sent before the login check. A user who is not logged in still
        // triggers it, and is then sent to the login page. The host activity must be a
        // `BaseActivity`, or the cast fails.
        loadCategoryData();
        if (!((BaseActivity) getActivity()).isLoggedIn(getActivity())) {
            ((BaseActivity) getActivity()).showLoginPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseFragment();
    }

    // Without a category the items of a single advice are requested by its id
    public void loadCategoryData() {
        if (category == null) {
            Navigator.getInstance(getHostContext()).requestPharmacyAdviceItems(adviceId + "");
        }else {
            // Each check is a separate, case-sensitive exact match. A category that matches none
            // of them, such as "skincare" in lower case, sends no request, so no event arrives and
            // the list is never filled.
            if(category.equals("Skincare")){
                Navigator.getInstance(getHostContext()).requestSkincareAdvice();
            }
            if(category.equals("Make-Up")){
                Navigator.getInstance(getHostContext()).requestMakeUpAdvice();
            }
            if(category.equals("Haircare")){
                Navigator.getInstance(getHostContext()).requestHaircareAdvice();
            }
            if(category.equals("Wellness")){
                // Set before the request is sent, so it is already in place when `onEvent` copies
                // it into the adapter.
                wellnessMode = true;
                Navigator.getInstance(getHostContext()).requestWellnessAdvice();
            }
            if(category.equals("Chronic Disease")){
                Navigator.getInstance(getHostContext()).requestChronicDiseaseAdvice();
            }
            if(category.equals("News & Events")){
                Navigator.getInstance(getHostContext()).requestNewsAndEvents();
            }
            if (category.equals("member")) {
                Navigator.getInstance(getHostContext()).requestMemberAdvice(memberId);
            }
            if (category.equals("Services")) {
                // Runs on every load, including refreshes, so the "service" screen is tracked
                // again on each pull.
                AnalyticsTracker.init(getContext());
                AnalyticsTracker.trackScreen("service");
                Navigator.getInstance(getHostContext()).requestPharmacyServices();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (loadOnCreate) {
            showBackButton();
        } else {
            showMenuButton();
        }
        // The title is `titleOverride` if set, otherwise `category`, otherwise an empty string.
        // For example, a null override with category "Wellness" gives "Wellness".
        String tag = "";
        if (titleOverride != null) {
            tag = titleOverride;
        } else if (category != null) {
            tag = category;
        }
        setHeaderTitle(tag);
        setUpHeader();
        resetHeaderIcons();

        // Tracking happens only when a non-empty parent tag has been stored. For example, a stored
        // "pharmacy" with tag "Skincare" becomes "pharmacy/Skincare", which is tracked and saved
        // under the details key.
        if (!TextUtils.isEmpty((CharSequence) Hawk.get("PHARMACY_HEALTH_BEAUTY_GA_TAG", ""))) {
            String gaTag = (String) Hawk.get("PHARMACY_HEALTH_BEAUTY_GA_TAG", "");
            gaTag = gaTag + "/" + tag;
            AnalyticsTracker.init(getActivity());
            AnalyticsTracker.trackScreen(gaTag);
            Hawk.put("PHARMACY_HEALTH_BEAUTY_DETAILS_GA_TAG", gaTag);
        }
        // Repeated after the header has been set up and its icons reset, so it is the last button
        // call made when `loadOnCreate` is true.
        if (loadOnCreate) {
            showBackButton();
        }
        // Putting the literal first keeps this check working when `category` is null.
        if ("member".equals(category)) {
            resetHeaderIcons();
            showMemberHeader();
            showMemberActions();
        }
        return rootView;
    }

    /**
     * A new adapter is built for every response and replaces the previous one. It also becomes the
     * list's item-click listener. `category`, `showAll` and `wellnessMode` are copied in before
     * `setData`.
     */
    public void onEvent(RequestPharmacyItemEvent event) {
        hideLoading();
        PharmacyAdviceItemResponse response = event.getRes();

        PharmacyAdviceDetailAdapter adapter = new PharmacyAdviceDetailAdapter(getHostContext());
        adapter.category = category;
        adapter.showAll = showAll;
        adapter.wellnessMode = wellnessMode;
        adapter.setData(response);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);

        // An empty result hides the list as `INVISIBLE`, keeping its layout space, and shows
        // `noItemView` in its place.
        if (response.data.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noItemView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.INVISIBLE);
            noItemView.setVisibility(View.VISIBLE);
        }
    }
}
