/*
 * Wires the fragment's views: bind finds each required view by id in the source and stores it in
 * the target's fields, and unbind clears those fields so the fragment stops holding the views.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MyWalletFragment$$ViewBinder<T extends MyWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myWallaList, "field 'myWallaList'");
    // castView turns the found view into the field's ListView type, and the quoted field name is
    // used in its error message.
    target.myWallaList = finder.castView(view, R.id.myWallaList, "field 'myWallaList'");
    view = finder.findRequiredView(source, R.id.not_found, "field 'not_found'");
    target.not_found = view;
  }

  @Override public void unbind(T target) {
    target.myWallaList = null;
    target.not_found = null;
  }
}
