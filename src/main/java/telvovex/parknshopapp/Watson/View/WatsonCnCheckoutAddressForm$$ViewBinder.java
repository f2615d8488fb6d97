/*
 * Connects each view field of a WatsonCnCheckoutAddressForm to the view inflated under it, and
 * drops those references again. bind runs one findRequiredView and castView pair per field against
 * source and stores the cast view in target. The quoted field name is the label ButterKnife puts
 * in the error it raises when a required view is absent. unbind nulls the same thirteen fields
 * that bind sets.
 */
package telvovex.parknshopapp.Watson.View;

import com.oblenor.android.lorrevo.R;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;

public class WatsonCnCheckoutAddressForm$$ViewBinder<T extends WatsonCnCheckoutAddressForm> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the form's layout is inflated into source, because every lookup is required.
   * castView casts to each field's declared type, so contact_no_code and
   * business_contact_post_code come back as CheckoutEditText and cpProvince and cpCity as
   * CheckoutPicker.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The checkbox id is read from the design support library's R class, while every other id here
    // comes from the app's R class.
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
    view = finder.findRequiredView(source, R.id.business_contact_post_code, "field 'business_contact_post_code'");
    target.business_contact_post_code = finder.castView(view, R.id.business_contact_post_code, "field 'business_contact_post_code'");
    view = finder.findRequiredView(source, R.id.business_contact, "field 'business_contact'");
    target.business_contact = finder.castView(view, R.id.business_contact, "field 'business_contact'");
    view = finder.findRequiredView(source, R.id.cpProvince, "field 'cpProvince'");
    target.cpProvince = finder.castView(view, R.id.cpProvince, "field 'cpProvince'");
    view = finder.findRequiredView(source, R.id.cpCity, "field 'cpCity'");
    target.cpCity = finder.castView(view, R.id.cpCity, "field 'cpCity'");
    view = finder.findRequiredView(source, R.id.cnDistrict, "field 'cnDistrict'");
    target.cnDistrict = finder.castView(view, R.id.cnDistrict, "field 'cnDistrict'");
    view = finder.findRequiredView(source, R.id.cnLine1, "field 'cnLine1'");
    target.cnLine1 = finder.castView(view, R.id.cnLine1, "field 'cnLine1'");
    view = finder.findRequiredView(source, R.id.cnLine2, "field 'cnLine2'");
    target.cnLine2 = finder.castView(view, R.id.cnLine2, "field 'cnLine2'");
    view = finder.findRequiredView(source, R.id.cnPostCode, "field 'cnPostCode'");
    target.cnPostCode = finder.castView(view, R.id.cnPostCode, "field 'cnPostCode'");
  }

  /**
   * After this the form's fields are null, so a later call that reads them, such as
   * getAddressData, throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.checkoutCheckBoxWithText = null;
    target._firstname = null;
    target._lastname = null;
    target._contact_no = null;
    target.contact_no_code = null;
    target.business_contact_post_code = null;
    target.business_contact = null;
    target.cpProvince = null;
    target.cpCity = null;
    target.cnDistrict = null;
    target.cnLine1 = null;
    target.cnLine2 = null;
    target.cnPostCode = null;
  }
}
