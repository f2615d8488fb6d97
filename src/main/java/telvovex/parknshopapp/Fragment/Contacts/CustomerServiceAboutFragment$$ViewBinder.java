/*
 * Stores the view with id wvAbout from the source in the fragment's WebView field, with
 * findRequiredView failing when that id is missing, and unbind sets the field back to null.
 */
package telvovex.parknshopapp.Fragment.Contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CustomerServiceAboutFragment$$ViewBinder<T extends CustomerServiceAboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvAbout, "field 'wvAbout'");
    target.wvAbout = finder.castView(view, R.id.wvAbout, "field 'wvAbout'");
  }

  @Override public void unbind(T target) {
    target.wvAbout = null;
  }
}
