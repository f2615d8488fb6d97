/*
 * Copies the horizontal RecyclerView from an inflated layout into the fragment's recyclerView
 * field on bind, and clears that field on unbind.
 */
package telvovex.parknshopapp.Fragment.InstaHair;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class HairBrushFragment$$ViewBinder<T extends HairBrushFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.horizontal_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.horizontal_recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
