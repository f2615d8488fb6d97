/*
 * Pages the given category items in a ViewPager: each page is a ProductListFragment made from the
 * item at its position, with a category path built from the adapter's categoryPath. The page count
 * and titles read the items list directly. As the pager's page-change listener it acts only on
 * selection, posting the selected position on the event bus.
 */
package telvovex.parknshopapp.Fragment.Category;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.EventUpdate.CategoryViewPagerAdapterOnPageSelectedEvent;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;
import telvovex.parknshopapp.MyApplication;

/**
 * One tab a category: each page is the category's product list, titled with its name. A page
 * coming into view is posted as CategoryViewPagerAdapterOnPageSelectedEvent with its position.
 */
public class CategoryAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    final List<CategoryDrawerItem> items;
    final BaseActivity activity;
    public CategoryFragment fragment;
    public String categoryPath;
    public String categoryName;

    public CategoryAdapter(FragmentManager fm, List<CategoryDrawerItem> items, BaseActivity activity) {
        super(fm);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        ProductListFragment page = ProductListFragment.newInstance(items.get(position));
        // With no categoryPath the page's path is just the item's name; otherwise the name is
        // appended after a slash, e.g. "Food" and "Snacks" give "Food/Snacks". categoryPath is
        // read each time a page is built, so it must be set before pages are created.
        page.setCategoryPath(categoryPath == null ? items.get(position).getName() : categoryPath + "/" + items.get(position).getName());
        return page;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        CategoryViewPagerAdapterOnPageSelectedEvent event = new CategoryViewPagerAdapterOnPageSelectedEvent();
        event.setPosition(position);
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
