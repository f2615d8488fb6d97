/*
 * Connects the list and letter-strip fields of TopBrandsAllListFragment to views in its inflated
 * layout and clears them on unbind.
 */
package telvovex.parknshopapp.Fragment.TopBrands;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class TopBrandsAllListFragment$$ViewBinder<T extends TopBrandsAllListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The list is cast to ExpandableStickyListHeadersListView, so the view under the list id must be
   * of that type or binding fails.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ExpandableStickyListHeadersListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.alphabet_linear_layout, "field 'alphabetLinearLayout'");
    target.alphabetLinearLayout = (LinearLayout) finder.castView(view, R.id.alphabet_linear_layout, "field 'alphabetLinearLayout'");
  }

  /**
   * The fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.alphabetLinearLayout = null;
  }
}
