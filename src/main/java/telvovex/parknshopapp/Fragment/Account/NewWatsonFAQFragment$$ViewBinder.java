/*
 * Connects the FAQ fragment's tab strip, pager and list to the views of its layout by looking up
 * each required id and casting the view. unbind sets all three fields to null so the fragment
 * keeps no references to views.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class NewWatsonFAQFragment$$ViewBinder<T extends NewWatsonFAQFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears the same three fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
  }
}
