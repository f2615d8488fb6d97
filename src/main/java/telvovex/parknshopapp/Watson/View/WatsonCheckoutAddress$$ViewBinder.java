/*
 * Wires a WatsonCheckoutAddress to the views of its layout and releases them again. bind finds
 * three views by id and casts each one into its field, and unbind clears the same three fields.
 */
package telvovex.parknshopapp.Watson.View;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;

public class WatsonCheckoutAddress$$ViewBinder<T extends WatsonCheckoutAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the layout
   * must hold all three ids. The checkbox id comes from the imported design-library R class.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.checkboxView = (CheckoutCheckBoxWithText) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkboxView'"), R.id.checkbox, "field 'checkboxView'");
    target.recevierAddress = (TextView) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.address_view_recevier_address, "field 'recevierAddress'"), com.oblenor.android.lorrevo.R.id.address_view_recevier_address, "field 'recevierAddress'");
    target.recevierName = (TextView) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.address_view_recevier_name, "field 'recevierName'"), com.oblenor.android.lorrevo.R.id.address_view_recevier_name, "field 'recevierName'");
  }

  /**
   * Afterwards the target holds no view references, and any later use of these fields finds null.
   */
  @Override public void unbind(T target) {
    target.checkboxView = null;
    target.recevierAddress = null;
    target.recevierName = null;
  }
}
