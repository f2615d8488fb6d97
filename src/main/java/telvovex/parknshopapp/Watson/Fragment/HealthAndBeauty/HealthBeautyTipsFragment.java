/*
 * Shows four tabs of health and beauty tips in a view pager and opens a tapped tip in a web view.
 * onCreate inflates and binds the view once and loads four cached tip responses into a tab-indexed
 * map, while onCreateView only sets up the toolbar and returns that view. Each onResume builds a
 * fresh pager adapter from the map. Tip clicks arrive as an event carrying the response and row
 * position, and onEvent turns that into a web view fragment.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.util.HashMap;
import java.util.Map;

import telvovex.parknshopapp.Adapter.HealthBeautyTipsPagerAdapter;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.HealthBeautyTipsItemFragmentOnItemClickEvent;
import telvovex.parknshopapp.Watson.Fragment.WebViewFragment;
import telvovex.parknshopapp.Model.HealthBeautyTipsResponse;

public class HealthBeautyTipsFragment extends BaseFragment {


    /**
     * Tab index 0 to 3 mapped to the tip response shown on that tab; its size also sets the
     * pager's offscreen limit.
     */
    Map<Integer, HealthBeautyTipsResponse> tipsByTab;

    //<editor-fold desc="----------Bind View----------">
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    //</editor-fold>

    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated here with no parent, before onCreateView, so the bound fields
        // already exist when onResume sets up the pager; onCreateView returns this same view.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_top_brands, null);
        ButterKnife.bind(this, rootView);
        tipsByTab = new HashMap<>();
        tipsByTab.put(0, (HealthBeautyTipsResponse) Hawk.get("healthAndBeaultyTips_health"));
        tipsByTab.put(1, (HealthBeautyTipsResponse) Hawk.get("healthAndBeaultyTips_beauty"));
        tipsByTab.put(2, (HealthBeautyTipsResponse) Hawk.get("healthAndBeaultyTips_menzone"));
        tipsByTab.put(3, (HealthBeautyTipsResponse) Hawk.get("healthAndBeaultyTips_pharmacyadvice"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showBackButton();
        showToolbar();
        hideSearchButton();
        showCartButton();
        hideFilterButton();
        setToolbarTitle(getString(R.string.home_activity_sliding_menu_health_and_beauty_subcat1));


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViewPager();
    }

    public void setupViewPager() {
        final HealthBeautyTipsPagerAdapter adapter = new HealthBeautyTipsPagerAdapter(getChildFragmentManager(), tipsByTab, getBaseActivity());
        // onResume runs this every time, so the previous adapter is removed as a page listener
        // before it is replaced; otherwise each earlier adapter would keep getting page events.
        if (viewPager.getAdapter() instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) viewPager.getAdapter());
        }
        viewPager.setAdapter(adapter);
        // With four entries the limit is 4, which keeps every tab's page alive instead of
        // recreating it on a swipe.
        viewPager.setOffscreenPageLimit(tipsByTab.size());
        viewPager.addOnPageChangeListener(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
    }

    /**
     * Opens the tapped tip in a web view, either as inline html or as a url.
     */
    public void onEvent(HealthBeautyTipsItemFragmentOnItemClickEvent event) {
        HealthBeautyTipsResponse healthBeautyTipsResponse = event.getHealthBeautyTipsResponse();
        int position = event.getPosition();

        // Defaults to treating the content as a url; a content type of html switches to inline
        // html, and any type other than html or url keeps this default.
        WebViewFragment webFragment = WebViewFragment.newInstanceWithUrl(healthBeautyTipsResponse.getData().get(position).getContentEn());

        if (healthBeautyTipsResponse.getData().get(position).getContentType().equals("html")) {
            webFragment = WebViewFragment.newInstanceWithHtml(healthBeautyTipsResponse.getData().get(position).getContentEn(), false);
        } else if (healthBeautyTipsResponse.getData().get(position).getContentType().equals("url")) {
            webFragment = WebViewFragment.newInstanceWithUrl(healthBeautyTipsResponse.getData().get(position).getContentEn());
        }

        webFragment.title = healthBeautyTipsResponse.getData().get(position).getTitleEn();
        webFragment.titleEnabled = true;
        webFragment.backEnabled = true;

        addFragment(webFragment);
    }
}
