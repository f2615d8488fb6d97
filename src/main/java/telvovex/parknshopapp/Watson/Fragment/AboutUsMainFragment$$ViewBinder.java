/*
 * Connects the fragment's listView field to the view with id my_listview in the given source, and
 * sets the field back to null on unbind so the fragment stops holding that view.
 */
package telvovex.parknshopapp.Watson.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class AboutUsMainFragment$$ViewBinder<T extends AboutUsMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.my_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
