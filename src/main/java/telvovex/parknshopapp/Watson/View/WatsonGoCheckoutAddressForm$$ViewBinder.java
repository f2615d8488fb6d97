/*
 * Connects each view field of a WatsonGoCheckoutAddressForm to the view inflated under it, and
 * drops those references again. bind runs one findRequiredView and castView pair per field against
 * source and stores the result in target. The quoted name labels the error ButterKnife raises when
 * a required view is missing. unbind nulls the same fourteen fields that bind sets.
 */
package telvovex.parknshopapp.Watson.View;

import com.oblenor.android.lorrevo.R;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;

public class WatsonGoCheckoutAddressForm$$ViewBinder<T extends WatsonGoCheckoutAddressForm> implements ButterKnife.ViewBinder<T> {
  /**
   * Requires the form's layout to be inflated into source first. castView casts to each declared
   * type: contact_no_code to CheckoutEditText, cpDistrict to CheckoutPicker and cb_town to
   * CustomCheckBoxView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The checkbox id comes from the design support library's R class and the line3 id from the
    // support v4 R class. Every other id is from the app's R class.
    view = finder.findRequiredView(source, android.support.design.R.id.checkbox, "field 'checkoutCheckBoxWithText'");
    target.checkoutCheckBoxWithText = finder.castView(view, android.support.design.R.id.checkbox, "field 'checkoutCheckBoxWithText'");
    view = finder.findRequiredView(source, R.id.first_name, "field '_firstname'");
    target._firstname = finder.castView(view, R.id.first_name, "field '_firstname'");
    view = finder.findRequiredView(source, R.id.last_name, "field '_lastname'");
    target._lastname = finder.castView(view, R.id.last_name, "field '_lastname'");
    view = finder.findRequiredView(source, R.id.contact_no, "field '_contact_no'");
    target._contact_no = finder.castView(view, R.id.contact_no, "field '_contact_no'");
    view = finder.findRequiredView(source, R.id.contact_no_code, "field 'contact_no_code'");
    target.contact_no_code = finder.castView(view, R.id.contact_no_code, "field 'contact_no_code'");
    view = finder.findRequiredView(source, R.id.room, "field 'room'");
    target.room = finder.castView(view, R.id.room, "field 'room'");
    view = finder.findRequiredView(source, R.id.floor, "field 'floor'");
    target.floor = finder.castView(view, R.id.floor, "field 'floor'");
    view = finder.findRequiredView(source, android.support.v4.R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, android.support.v4.R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.alley, "field 'alley'");
    target.alley = finder.castView(view, R.id.alley, "field 'alley'");
    view = finder.findRequiredView(source, R.id.lane, "field 'lane'");
    target.lane = finder.castView(view, R.id.lane, "field 'lane'");
    view = finder.findRequiredView(source, R.id.street_number, "field 'street_number'");
    target.street_number = finder.castView(view, R.id.street_number, "field 'street_number'");
    view = finder.findRequiredView(source, R.id.street_name, "field 'street_name'");
    target.street_name = finder.castView(view, R.id.street_name, "field 'street_name'");
    view = finder.findRequiredView(source, R.id.cpDistrict, "field 'cpDistrict'");
    target.cpDistrict = finder.castView(view, R.id.cpDistrict, "field 'cpDistrict'");
    view = finder.findRequiredView(source, R.id.cb_town, "field 'cb_town'");
    target.cb_town = finder.castView(view, R.id.cb_town, "field 'cb_town'");
  }

  /**
   * Once this runs, any form method that reads these fields throws a NullPointerException until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.checkoutCheckBoxWithText = null;
    target._firstname = null;
    target._lastname = null;
    target._contact_no = null;
    target.contact_no_code = null;
    target.room = null;
    target.floor = null;
    target.line3 = null;
    target.alley = null;
    target.lane = null;
    target.street_number = null;
    target.street_name = null;
    target.cpDistrict = null;
    target.cb_town = null;
  }
}
