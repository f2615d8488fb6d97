/*
 * Binds the SMS verification screen. The phone number label, code input and resend text are
 * fetched as required views and stored on the fragment, and btn_next gets a debounced listener
 * that calls goToDeliveryFragment. unbind clears the three stored fields but leaves the listener
 * on the button.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class PurchaseCardSMSFragment$$ViewBinder<T extends PurchaseCardSMSFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.phoneNumberTV = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'phoneNumberTV'"), R.id.tv_phone_number, "field 'phoneNumberTV'");
    target.verificationCodeET = finder.castView((View) finder.findRequiredView(source, R.id.et_verification_code, "field 'verificationCodeET'"), R.id.et_verification_code, "field 'verificationCodeET'");
    target.txtResendSms = finder.castView((View) finder.findRequiredView(source, R.id.txt_resend_sms, "field 'txtResendSms'"), R.id.txt_resend_sms, "field 'txtResendSms'");
    // findRequiredView fails at bind time if the layout has no btn_next, and the description names
    // the method in that error.
    view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'goToDeliveryFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToDeliveryFragment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phoneNumberTV = null;
    target.verificationCodeET = null;
    target.txtResendSms = null;
  }
}
