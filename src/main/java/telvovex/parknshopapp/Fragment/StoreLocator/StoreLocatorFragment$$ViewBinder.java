/*
 * Binds the store locator fragment's tab strip and view pager from its layout through ButterKnife:
 * bind looks both views up by id and assigns them, and unbind clears them again.
 */
package telvovex.parknshopapp.Fragment.StoreLocator;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class StoreLocatorFragment$$ViewBinder<T extends StoreLocatorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming 'tabLayout' when the id is absent from source,
    // so a layout without both views cannot bind.
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
