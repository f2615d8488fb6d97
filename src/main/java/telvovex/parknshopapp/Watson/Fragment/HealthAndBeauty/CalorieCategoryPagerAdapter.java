/*
 * Serves the pages of a calorie ViewPager. Both lists are read by the same index, so they must
 * stay in step and categoryResponses must be at least as long as categories, whose size sets the
 * page count. When set as the pager's page-change listener, it writes the selected category's name
 * into the toolbar.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Model.CalorieCategoryIdResponse;
import telvovex.parknshopapp.Model.CalorieCategoryResponse;

/**
 * One page per calorie category, page i showing the foods of categoryResponses i. The toolbar
 * title follows the selected page's category name.
 */
public class CalorieCategoryPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    final ArrayList<CalorieCategoryResponse.Data> categories;
    final ArrayList<CalorieCategoryIdResponse> categoryResponses;
    final Toolbar toolbar;

    public CalorieCategoryPagerAdapter(FragmentManager fm, ArrayList<CalorieCategoryResponse.Data> categories,
                                       ArrayList<CalorieCategoryIdResponse> categoryResponses, Toolbar toolbar) {
        super(fm);
        this.categories = categories;
        this.categoryResponses = categoryResponses;
        this.toolbar = toolbar;
    }

    @Override
    public Fragment getItem(int position) {
        // A FragmentStatePagerAdapter may call this again for a page it dropped, so each call
        // builds a new fragment from the lists.
        return CalorieMeterSelectFragment.newInstance(categories.get(position), categoryResponses.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The toolbar must hold a TextView with id toolbar_title; ViewPager does not call this for the
     * page shown first, so that title must be set elsewhere.
     */
    @Override
    public void onPageSelected(int position) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(categories.get(position).getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
