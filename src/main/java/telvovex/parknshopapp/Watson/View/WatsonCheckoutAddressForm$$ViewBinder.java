/*
 * Binds eighteen views of the address-form layout to the public fields of a
 * WatsonCheckoutAddressForm, and clears them again. bind finds each view by id, casts it to the
 * field's type and assigns it. unbind sets the same eighteen fields to null, so any later use of
 * those fields by the form finds null.
 */
package telvovex.parknshopapp.Watson.View;

import android.support.design.R;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;

public class WatsonCheckoutAddressForm$$ViewBinder<T extends WatsonCheckoutAddressForm> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent, so the layout must contain all eighteen ids. castView fails the same way when a
   * view's class does not match its field type. Most ids come from the app's own R class.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The checkbox id is resolved through the imported design-library R class rather than the
    // app's R class.
    target.checkoutCheckBoxWithText = (CheckoutCheckBoxWithText) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkoutCheckBoxWithText'"), R.id.checkbox, "field 'checkoutCheckBoxWithText'");
    target._firstname = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.first_name, "field '_firstname'"), com.oblenor.android.lorrevo.R.id.first_name, "field '_firstname'");
    target._lastname = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.last_name, "field '_lastname'"), com.oblenor.android.lorrevo.R.id.last_name, "field '_lastname'");
    target._contact_no = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.contact_no, "field '_contact_no'"), com.oblenor.android.lorrevo.R.id.contact_no, "field '_contact_no'");
    // contact_no_code and business_contact_post_code must be CheckoutEditText views in the layout,
    // not plain EditText views.
    target.contact_no_code = (CheckoutEditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.contact_no_code, "field 'contact_no_code'"), com.oblenor.android.lorrevo.R.id.contact_no_code, "field 'contact_no_code'");
    target.business_contact_post_code = (CheckoutEditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.business_contact_post_code, "field 'business_contact_post_code'"), com.oblenor.android.lorrevo.R.id.business_contact_post_code, "field 'business_contact_post_code'");
    target.business_contact = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.business_contact, "field 'business_contact'"), com.oblenor.android.lorrevo.R.id.business_contact, "field 'business_contact'");
    target.room = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.room, "field 'room'"), com.oblenor.android.lorrevo.R.id.room, "field 'room'");
    target.floor = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.floor, "field 'floor'"), com.oblenor.android.lorrevo.R.id.floor, "field 'floor'");
    // line3 is looked up with an id from the support-v4 R class.
    target.line3 = (EditText) finder.castView((View) finder.findRequiredView(source, android.support.v4.R.id.line3, "field 'line3'"), android.support.v4.R.id.line3, "field 'line3'");
    target.alley = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.alley, "field 'alley'"), com.oblenor.android.lorrevo.R.id.alley, "field 'alley'");
    target.lane = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.lane, "field 'lane'"), com.oblenor.android.lorrevo.R.id.lane, "field 'lane'");
    target.street_number = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.street_number, "field 'street_number'"), com.oblenor.android.lorrevo.R.id.street_number, "field 'street_number'");
    target.street_name = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.street_name, "field 'street_name'"), com.oblenor.android.lorrevo.R.id.street_name, "field 'street_name'");
    target.tilDistrict = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.tilDistrict, "field 'tilDistrict'"), com.oblenor.android.lorrevo.R.id.tilDistrict, "field 'tilDistrict'");
    target.district = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.district, "field 'district'"), com.oblenor.android.lorrevo.R.id.district, "field 'district'");
    // The town view must be a CheckoutPicker and cb_town must be a CustomCheckBoxView. The form
    // calls picker and checkbox-group methods on these two views.
    target.town = (CheckoutPicker) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.town, "field 'town'"), com.oblenor.android.lorrevo.R.id.town, "field 'town'");
    target.cb_town = (CustomCheckBoxView) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.cb_town, "field 'cb_town'"), com.oblenor.android.lorrevo.R.id.cb_town, "field 'cb_town'");
  }

  /**
   * Clears the fields in the same order that bind filled them. The views themselves are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.checkoutCheckBoxWithText = null;
    target._firstname = null;
    target._lastname = null;
    target._contact_no = null;
    target.contact_no_code = null;
    target.business_contact_post_code = null;
    target.business_contact = null;
    target.room = null;
    target.floor = null;
    target.line3 = null;
    target.alley = null;
    target.lane = null;
    target.street_number = null;
    target.street_name = null;
    target.tilDistrict = null;
    target.district = null;
    target.town = null;
    target.cb_town = null;
  }
}
