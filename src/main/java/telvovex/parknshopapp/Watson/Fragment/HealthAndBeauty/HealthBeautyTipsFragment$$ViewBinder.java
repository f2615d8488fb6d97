/*
 * Fills the tips fragment's view pager and tab layout from an inflated view, failing with the
 * field name if either id is missing, and clears them again.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class HealthBeautyTipsFragment$$ViewBinder<T extends HealthBeautyTipsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.viewPager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'"), R.id.viewpager, "field \'viewPager\'");
        target.tabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab_layout, "field \'tabLayout\'"), R.id.tab_layout, "field \'tabLayout\'");
    }

    /**
     * Nulls both bound views so the fragment keeps no reference to them after unbinding.
     */
    public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
