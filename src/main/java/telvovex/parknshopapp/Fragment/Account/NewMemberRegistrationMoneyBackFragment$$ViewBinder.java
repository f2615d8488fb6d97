/*
 * Connects the registration fragment's fields to the views of its layout. For each id, bind looks
 * up the view in source and casts it to the field's type. It then sends clicks on the submit
 * button to the fragment's btnSubmit method. unbind sets every field to null again, so the
 * fragment keeps no references to views after its view is torn down. The description string passed
 * with each lookup names the field in the error ButterKnife raises when the id is missing or the
 * cast fails.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItem;
import telvovex.parknshopapp.View.CheckoutButton;

public class NewMemberRegistrationMoneyBackFragment$$ViewBinder<T extends NewMemberRegistrationMoneyBackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id as a required view, so a layout that lacks any of these ids fails here and
   * not later when the field is used. The same local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_header_panel, "field 'checkout_header_panel'");
    target.checkout_header_panel = (CheckoutHeaderPanel) finder.castView(view, R.id.checkout_header_panel, "field 'checkout_header_panel'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = (MemberZoneItem) finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.contact_no, "field 'contact_no'");
    target.contact_no = (MemberZoneItem) finder.castView(view, R.id.contact_no, "field 'contact_no'");
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = (MemberZoneItem) finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.last_name, "field 'last_name'");
    target.last_name = (MemberZoneItem) finder.castView(view, R.id.last_name, "field 'last_name'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'first_name'");
    target.first_name = (MemberZoneItem) finder.castView(view, R.id.first_name, "field 'first_name'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = (MemberZoneItem) finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.etGender, "field 'etGender'");
    target.etGender = (MemberZoneItem) finder.castView(view, R.id.etGender, "field 'etGender'");
    view = finder.findRequiredView(source, R.id.address_one, "field 'address_one'");
    target.address_one = (TextView) finder.castView(view, R.id.address_one, "field 'address_one'");
    view = finder.findRequiredView(source, R.id.address_two, "field 'address_two'");
    target.address_two = (TextView) finder.castView(view, R.id.address_two, "field 'address_two'");
    view = finder.findRequiredView(source, R.id.etDistrict, "field 'etDistrict'");
    target.etDistrict = (MemberZoneItem) finder.castView(view, R.id.etDistrict, "field 'etDistrict'");
    view = finder.findRequiredView(source, R.id.etRegion, "field 'etRegion'");
    target.etRegion = (MemberZoneItem) finder.castView(view, R.id.etRegion, "field 'etRegion'");
    view = finder.findRequiredView(source, R.id.martial_status, "field 'martial_status'");
    target.martial_status = (MemberZoneItem) finder.castView(view, R.id.martial_status, "field 'martial_status'");
    view = finder.findRequiredView(source, R.id.occupation, "field 'occupation'");
    target.occupation = (MemberZoneItem) finder.castView(view, R.id.occupation, "field 'occupation'");
    view = finder.findRequiredView(source, R.id.education, "field 'education'");
    target.education = (MemberZoneItem) finder.castView(view, R.id.education, "field 'education'");
    // The field name differs from the id: the language field is bound to the view with id
    // language_picker.
    view = finder.findRequiredView(source, R.id.language_picker, "field 'language'");
    target.language = (MemberZoneItem) finder.castView(view, R.id.language_picker, "field 'language'");
    view = finder.findRequiredView(source, R.id.switchOnOFF, "field 'switchOnOFF'");
    target.switchOnOFF = (SwitchCompat) finder.castView(view, R.id.switchOnOFF, "field 'switchOnOFF'");
    // The id is scroll_view but the field is nested_scroll_view. The description names the field
    // so that an error points to the Java side.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'nested_scroll_view'");
    target.nested_scroll_view = (NestedScrollView) finder.castView(view, R.id.scroll_view, "field 'nested_scroll_view'");
    // The description mentions both the field and the method because this one view serves as the
    // btnSubmit field and as the click source wired below.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit'");
    target.btnSubmit = (CheckoutButton) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap therefore calls btnSubmit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it. The call runs on the fragment
        // bound at this point.
        target.btnSubmit();
      }
    });
  }

  /**
   * Clears the same nineteen fields that bind assigned, in the same order. A field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.checkout_header_panel = null;
    target.etEmail = null;
    target.contact_no = null;
    target.etTitle = null;
    target.last_name = null;
    target.first_name = null;
    target.birthday = null;
    target.etGender = null;
    target.address_one = null;
    target.address_two = null;
    target.etDistrict = null;
    target.etRegion = null;
    target.martial_status = null;
    target.occupation = null;
    target.education = null;
    target.language = null;
    target.switchOnOFF = null;
    target.nested_scroll_view = null;
    target.btnSubmit = null;
  }
}
