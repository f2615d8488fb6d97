/*
 * Looks up the pager and tab layout by id in the source and assigns them to the fragment, failing
 * through findRequiredView if either is absent.
 */
package telvovex.parknshopapp.Fragment.Category;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    }

    /**
     * Nulls both fields so the fragment drops its view references.
     */
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
