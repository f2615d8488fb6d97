/*
 * Binds the fragment's RecyclerView field to the rvBrand view of its layout and clears it on
 * unbind.
 */
package telvovex.parknshopapp.Fragment.TopBrands;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class TopBrandsDetailFragment$$ViewBinder<T extends TopBrandsDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The view must exist and be a RecyclerView, or ButterKnife fails with an error naming field
   * 'rvBrand'.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvBrand, "field 'rvBrand'");
    target.rvBrand = (RecyclerView) finder.castView(view, R.id.rvBrand, "field 'rvBrand'");
  }

  @Override public void unbind(T target) {
    target.rvBrand = null;
  }
}
