/*
 * Loads the grouped brand list and shows it in an expandable sticky-header list with a letter
 * strip, then opens a product list for a tapped brand once its details arrive. onResume requests
 * the list through Navigator or replays the cached reply, and onEvent(BrandListResponseEvent)
 * sorts the groups by prefix and rebuilds the adapter and letter strip. A row tap arrives as
 * TopBrandAllListAdapterOnItemClickEvent. It stores the brand in selectedBrand and requests that
 * brand's detail. The BRAND_DETAIL reply copies the description and logos into selectedBrand and
 * adds a ProductListFragment. Letter taps scroll the list only when the event carries this
 * fragment's hashCode.
 */
package telvovex.parknshopapp.Fragment.TopBrands;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telvovex.parknshopapp.Adapter.BrandListAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.AlphabetEvent;
import telvovex.parknshopapp.EventUpdate.TopBrandAllListAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Model.BrandList;
import telvovex.parknshopapp.Model.Brands;
import telvovex.parknshopapp.Model.TopBrandResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.BrandListResponseEvent;
import telvovex.parknshopapp.Rest.event.TopBrandAllResponseEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.AlphabetView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class TopBrandsAllListFragment extends BaseFragment {

    /**
     * Brand lists from TopBrandAllResponseEvent, keyed 0, 1 or 2 according to the event's type
     * string.
     */
    Map<Integer, List<TopBrandResponse>> brandsByType;
    /**
     * Set on each successful brand list reply; onEvent(AlphabetEvent) reads its brandItems, so a
     * letter tap needs such a reply first.
     */
    BrandListAdapter adapter;
    /**
     * Last successful brand list reply, replayed on resume; null until one arrives and again after
     * a failure.
     */
    BrandListResponseEvent brandListEvent;
    /**
     * Brand from the last row tap; a BRAND_DETAIL reply is always applied to whichever brand was
     * tapped last.
     */
    TopBrandResponse selectedBrand;
    @Bind(R.id.list)
    ExpandableStickyListHeadersListView list;
    @Bind(R.id.alphabet_linear_layout)
    LinearLayout alphabetLinearLayout;

    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The view is inflated once here and returned by onCreateView, so the list and its
        // bindings last as long as the fragment.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_top_brands_all_list, null);
        ButterKnife.bind(this, rootView);


        // Created here, before any reply can arrive, so onEvent can store lists whenever they
        // come.
        brandsByType = new HashMap<Integer, List<TopBrandResponse>>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        showMenuButton();
        showToolbar();
        showTabBar();
        showTitleView();
        setToolbarTitle(getString(R.string.home_activity_sliding_menu_top_brands));
        showCartButton();
        showSearchButton();
        enableSlidingMenu();

        // Reuse the last brand list response instead of requesting it again
        if (brandListEvent == null) {
            // The reply comes back through onEvent(BrandListResponseEvent), which hides the
            // loading indicator.
            showLoading();
            Navigator.getInstance(getActivity()).requestBrandList(getActivity());
        } else {
            onEvent(brandListEvent);
        }

    }

    public void onEvent(BrandListResponseEvent event) {
        // Only a successful event is cached, so after a failure the list is requested again on
        // resume.
        brandListEvent = event.getSuccess() ? event : null;
        hideLoading();
        if (event.getSuccess()) {
            // Sorted in place by prefix so the groups and the letter strip run in the same order.
            List<BrandList> brandList = event.getBrandListResponse().getBrandList();
            Collections.sort(brandList, new PrefixComparator());
            adapter = new BrandListAdapter(getActivity(), brandList);
            list.setAdapter(adapter);
            ColorDrawable sage = new ColorDrawable(Color.parseColor("#F6F6F6"));
            list.setDivider(sage);
            // Cleared first because onResume replays the cached event each time the fragment
            // returns; without this the strip would gain another full set of letters.
            alphabetLinearLayout.removeAllViews();
            // Adds one letter per group with no de-duplication, so two groups with the same prefix
            // show that letter twice.
            for (int i = 0; i < brandList.size(); i++) {
                String alpha = brandList.get(i).getPrefix();
                AlphabetView alphabetView = new AlphabetView(getBaseActivity());
                alphabetView.setAlphabetTextView(alpha);
                alphabetView.setSuccessCode(hashCode());
                alphabetLinearLayout.addView(alphabetView);
            }

        } else {
            // A failure whose message contains "Unable to resolve host" skips the dialog; any
            // other message is shown. The message must be non-null for contains to run.
            if (!event.getMessage().contains("Unable to resolve host")) {
                DialogUtils.showMessage(getActivity(), event.getMessage());
            }
        }
    }

    /**
     * The three list types store their brands under keys 0, 1 and 2. BRAND_DETAIL completes the
     * tap begun in onEvent(TopBrandAllListAdapterOnItemClickEvent). A failure of any type shows
     * its message.
     */
    public void onEvent(TopBrandAllResponseEvent event) {
        if (event.getSuccess()) {
            Log.i("BugFix", "response:" + new Gson().toJson(event.getTopBrandResponse()));
            if (event.getType().equals("TOP_BRAND")) {
                brandsByType.put(0, event.getTopBrandResponses());
            } else if (event.getType().equals("WATSON_BRAND")) {
                brandsByType.put(1, event.getTopBrandResponses());
            } else if (event.getType().equals("EXCLUSIVE")) {
                brandsByType.put(2, event.getTopBrandResponses());
            } else if (event.getType().equals("BRAND_DETAIL")) {
                // A detail reply that arrives before any row tap is dropped.
                if (selectedBrand != null) {
                    selectedBrand.setDescription(event.getTopBrandResponse().getDescription());
                    // The large logo is copied only when present, so a value already on
                    // selectedBrand is kept; the small logo has no such check, so the reply must
                    // carry one.
                    if (event.getTopBrandResponse().getLargeLogo() != null) {
                        selectedBrand.setLargeLogo(event.getTopBrandResponse().getLargeLogo());
                    }
                    selectedBrand.setSmallLogoUrl(event.getTopBrandResponse().getSmallLogo().getUrl());

                    Log.i("BugFix", "getLargeLogo:" + new Gson().toJson(event.getTopBrandResponse().getLargeLogo()));
                    LogUtils.debug("", "crazySaleMessagegetDescription12334444:" + new Gson().toJson(event.getTopBrandResponse()));
                    LogUtils.debug("", "crazySaleMessagegetDescription12334:" + new Gson().toJson(selectedBrand));
                    if (event.getTopBrandResponse().getLargeLogo() != null) {
                        Log.i("logo", "logo" + event.getTopBrandResponse().getLargeLogo().getUrl());
                    }

                    ProductListFragment productListFragment = ProductListFragment.newInstance(0, selectedBrand, false, true);
                    // brandName is set only for a non-empty name, while the tracking path uses the
                    // name either way, as "top-brands/" followed by the name.
                    if (selectedBrand.getName().length() > 0) {
                        productListFragment.brandName = selectedBrand.getName();
                    }
                    productListFragment.setTrackingPath("top-brands/" + selectedBrand.getName());

                    addFragment(productListFragment);
                }
            }
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    /**
     * Stores the tapped brand before the request so the BRAND_DETAIL reply can find it; the
     * toolbar shows the event's brand name at once instead of waiting for that reply.
     */
    public void onEvent(TopBrandAllListAdapterOnItemClickEvent event) {

        selectedBrand = event.getTopBrandResponse();
        Log.i("BugFix", "passingTopBrandResponse:" + selectedBrand + ",name:" + event.getBrandName());
        Log.i("BugFix", "200 ok 1 code: " + event.getTopBrandResponse().getCode());
        Log.i("BugFix", "200 ok 1 name: " + event.getTopBrandResponse().getName());
        setToolbarTitle(event.getBrandName());

        Navigator.getInstance(getActivity()).requestBrandDetail(event.getTopBrandResponse().getCode());


    }

    public void onEvent(AlphabetEvent event) {
        Log.i("hihihihihi", "hihihihihi" + this.hashCode() + " " + event.getSuccessCode());
        // Only react to alphabet views created by this fragment
        if (event.getSuccessCode() == this.hashCode()) {
            // Scans the adapter's brandItems and scrolls to the index of the first item whose
            // prefix equals the letter, taking that index as a list position.
            ArrayList<Brands> mList = adapter.brandItems;
            for (int i = 0; i < mList.size(); i++) {
                if (event.getAlpha().equals(mList.get(i).getPrefix())) {
                    list.smoothScrollToPosition(i);
                    break;
                }
            }
        }
    }

    class PrefixComparator implements Comparator<BrandList> {
        /**
         * Ascending by prefix, using the case-sensitive String.compareTo.
         */
        public int compare(BrandList right, BrandList left) {
            return right.getPrefix().compareTo(left.getPrefix());
        }
    }

}
