/*
 * Connects the list, sort button and letter strip fields of TopBrandsAllBrandsFragment to views in
 * its inflated layout, and clears them on unbind.
 */
package telvovex.parknshopapp.Fragment.TopBrands;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class TopBrandsAllBrandsFragment$$ViewBinder<T extends TopBrandsAllBrandsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id inside source, the root view given to ButterKnife.bind; a missing
   * view or a wrong type makes ButterKnife fail with the quoted field description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btnSort, "field 'btnSort'");
    target.btnSort = (FloatingActionButton) finder.castView(view, R.id.btnSort, "field 'btnSort'");
    view = finder.findRequiredView(source, R.id.alphabet_linear_layout, "field 'alphabetLinearLayout'");
    target.alphabetLinearLayout = (LinearLayout) finder.castView(view, R.id.alphabet_linear_layout, "field 'alphabetLinearLayout'");
  }

  /**
   * After this the fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.btnSort = null;
    target.alphabetLinearLayout = null;
  }
}
