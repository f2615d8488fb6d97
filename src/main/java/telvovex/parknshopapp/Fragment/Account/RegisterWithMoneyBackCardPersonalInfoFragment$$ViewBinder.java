/*
 * Binds the personal-info registration fragment's views to its fields and wires its continue
 * button, then clears those fields again on unbind. bind looks each view up in source by id, casts
 * it to the field's type and assigns it to target, so it must run before the fragment touches any
 * of these fields. The fragment does this with ButterKnife.bind right after inflating its layout.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.View.CheckoutEditText;

public class RegisterWithMoneyBackCardPersonalInfoFragment$$ViewBinder<T extends RegisterWithMoneyBackCardPersonalInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails the same way when the view has the wrong type. Every view here is required,
    // so a layout missing any of them cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'");
    target.edtFirstName = (EditText) finder.castView(view, R.id.edtFirstName, "field 'edtFirstName'");
    view = (View) finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'");
    target.edtLastName = (EditText) finder.castView(view, R.id.edtLastName, "field 'edtLastName'");
    view = (View) finder.findRequiredView(source, R.id.gender_picker, "field 'gender_picker'");
    target.gender_picker = (MemberZoneItemPicker) finder.castView(view, R.id.gender_picker, "field 'gender_picker'");
    view = (View) finder.findRequiredView(source, R.id.birthday_picker, "field 'birthday_picker'");
    target.birthday_picker = (MemberZoneItemPicker) finder.castView(view, R.id.birthday_picker, "field 'birthday_picker'");
    view = (View) finder.findRequiredView(source, R.id.edtId, "field 'edtId'");
    target.edtId = (EditText) finder.castView(view, R.id.edtId, "field 'edtId'");
    view = (View) finder.findRequiredView(source, R.id.edtPassport, "field 'edtPassport'");
    target.edtPassport = (EditText) finder.castView(view, R.id.edtPassport, "field 'edtPassport'");
    view = (View) finder.findRequiredView(source, R.id.edtPhoneNo, "field 'edtPhoneNo'");
    target.edtPhoneNo = (EditText) finder.castView(view, R.id.edtPhoneNo, "field 'edtPhoneNo'");
    view = (View) finder.findRequiredView(source, R.id._contact_post_code, "field '_contact_post_code'");
    target._contact_post_code = (CheckoutEditText) finder.castView(view, R.id._contact_post_code, "field '_contact_post_code'");
    view = (View) finder.findRequiredView(source, R.id.btnContinue, "method 'btnContinue'");
    // The debouncing listener drops repeat clicks that fire in quick succession, so a fast double
    // tap calls btnContinue once rather than opening two dialogs or two next pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnContinue();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind assigned, in the same order. The continue button's
    // click listener is left on its view.
    target.edtFirstName = null;
    target.edtLastName = null;
    target.gender_picker = null;
    target.birthday_picker = null;
    target.edtId = null;
    target.edtPassport = null;
    target.edtPhoneNo = null;
    target._contact_post_code = null;
  }
}
