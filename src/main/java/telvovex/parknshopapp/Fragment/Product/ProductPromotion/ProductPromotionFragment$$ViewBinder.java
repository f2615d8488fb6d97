/*
 * Connects ProductPromotionFragment to its layout. bind finds the required listview view and
 * stores it in listView, and unbind clears that field again.
 */
package telvovex.parknshopapp.Fragment.Product.ProductPromotion;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class ProductPromotionFragment$$ViewBinder<T extends ProductPromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  /**
   * Only listView is cleared here; promotionList and rootView on the target are left as they are.
   */
  @Override public void unbind(T target) {
    target.listView = null;
  }
}
