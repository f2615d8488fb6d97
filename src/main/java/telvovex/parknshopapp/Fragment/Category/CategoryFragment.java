/*
 * Builds the category tab pager in onCreate rather than onCreateView. The root view is inflated
 * once, bound, and given a CategoryAdapter over categoryItems that opens on position. The caller
 * must set categoryItems, position and categoryPath before onCreate runs, because
 * categoryItems.get(position) is read there. onCreateView only sets up the toolbar and returns the
 * stored view. The title is saved on pause and restored on resume, and page-selected events update
 * position and report an analytics screen.
 */
package telvovex.parknshopapp.Fragment.Category;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.CategoryViewPagerAdapterOnPageSelectedEvent;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;
import telvovex.parknshopapp.Model.TextSearchResponse;

public class CategoryFragment extends BaseFragment{

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    public int position;
    public String searchText;
    public String categoryPath;
    View rootView;
    public boolean expanded;
    public boolean loaded;
    public int startPosition = 0;
    Map<String, TextSearchResponse> searchResults = new HashMap<>();
    public List<CategoryDrawerItem> categoryItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent at creation, so every onCreateView call returns this same view.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.category_fragment_layout, null);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            getArguments().getInt("categoryId", 0);
        }
        CategoryAdapter adapter = new CategoryAdapter(getChildFragmentManager(), categoryItems, getHostActivity());
        adapter.fragment = this;
        adapter.categoryPath = this.categoryPath;
        // Names the tab shown first; it throws if position is outside categoryItems.
        adapter.categoryName = categoryItems.get(position).getName();
        viewPager.setAdapter(adapter);
        // The adapter also acts as the page-change listener.
        viewPager.addOnPageChangeListener(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);
        if (!((BaseActivity) getActivity()).isNetworkAvailable(getActivity())) {
            ((BaseActivity) getActivity()).showNetworkErrorDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        enableBackButton();
        setupQRscanner();
        setupCartButton();
        setupSearchButton();

        if(categoryPath != null) {
            updateTitle(categoryPath);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps whatever text the toolbar title shows so onResume can put it back.
        searchText = getTitleView().getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchText != null) {
            updateTitle(searchText);


        }

    }

    @SuppressWarnings("unused")
    public void onEvent(CategoryViewPagerAdapterOnPageSelectedEvent e) {
        position = e.getPosition();
        AnalyticsTracker.init(getActivity());
        // The screen name joins categoryPath and the selected item's name with a slash; for
        // example, "Food" and "Snacks" give "Food/Snacks".
        AnalyticsTracker.trackScreen(categoryPath + "/" + categoryItems.get(position).getName());
    }

}
