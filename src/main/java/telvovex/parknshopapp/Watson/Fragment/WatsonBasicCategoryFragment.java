/*
 * Shows one ViewPager page per category with a linked tab strip, and sets up the title bar,
 * toolbar icons and drawer. The caller must set categories before the view is created, and may set
 * startPosition to choose the first tab shown.
 */
package telvovex.parknshopapp.Watson.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;

public class WatsonBasicCategoryFragment extends BaseFragment {
    public List<CategoryDrawerItem> categories;
    public int startPosition = 0;

    public int pageIndex = 0;

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.watson_category_fragment_layout, container, false);


        // Binding comes before setupPager, which uses both viewPager and tabLayout.
        ButterKnife.bind(this, rootView);

        showTitleBar(); //set upper titlebar
        resetTitleBarButtons();

        hideBackButton();//hide the back bar

        showToolbarIcons();

        enableDrawer();

        setupPager();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void setupPager() {
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(
                getChildFragmentManager(), categories, getBaseActivity());

        viewPager.setAdapter(adapter);
        // The offscreen limit equals the category count, so each category page stays loaded once
        // created; categories.size() throws if the list is null.
        viewPager.setOffscreenPageLimit(categories.size());
        viewPager.addOnPageChangeListener(adapter);

        // Tabs take their labels from the adapter just set on the pager.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));

        // Selecting the start page last means the tab strip already follows the pager and moves to
        // the same tab.
        viewPager.setCurrentItem(startPosition);

    }
}
