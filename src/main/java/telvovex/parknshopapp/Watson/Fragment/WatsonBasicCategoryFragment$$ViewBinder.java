/*
 * Connects the viewPager and tabLayout fields to the views with ids viewpager and tab_layout in
 * the given source, both required, and sets both fields back to null on unbind so the fragment
 * stops holding those views.
 */
package telvovex.parknshopapp.Watson.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class WatsonBasicCategoryFragment$$ViewBinder<T extends WatsonBasicCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
  }
}
