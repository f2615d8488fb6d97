/*
 * Connects SMSVerificationFragment to its layout. bind fills the phone label, code input, submit
 * button and resend text fields by id and sends taps on submit to verification(). unbind sets
 * those four fields back to null.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class SMSVerificationFragment$$ViewBinder<T extends SMSVerificationFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvMobilePhone = finder.castView((View) finder.findRequiredView(source, R.id.mobilePhone, "field 'tvMobilePhone'"), R.id.mobilePhone, "field 'tvMobilePhone'");
        target.ver_code = finder.castView((View) finder.findRequiredView(source, R.id.ver_code, "field 'ver_code'"), R.id.ver_code, "field 'ver_code'");
        // The submit view is looked up once and used both as the field value and as the click
        // target, so the two always refer to the same button.
        View submit = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'verification'");
        target.submit = finder.castView(submit, R.id.submit, "field 'submit'");

        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.verification();
            }
        });

        // send_again is bound to the view with id textView; the fragment handles its taps itself
        // through a clickable span, not here.
        target.send_again = finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'send_again'"), R.id.textView, "field 'send_again'");
    }

    public void unbind(T target) {
        target.tvMobilePhone= null;
        target.ver_code = null;
        target.submit = null;
        target.send_again = null;
    }
}
