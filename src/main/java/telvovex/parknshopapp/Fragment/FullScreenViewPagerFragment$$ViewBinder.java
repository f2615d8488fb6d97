/*
 * bind finds the required view_pager view, casts it to the fragment's ViewPager field and stores
 * it; unbind sets that field back to null.
 */
package telvovex.parknshopapp.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class FullScreenViewPagerFragment$$ViewBinder<T extends FullScreenViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
