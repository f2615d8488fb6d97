/*
 * Connects UpdateProfileSMSVerificationFragment to its inflated layout. bind looks up the phone
 * label, code input, submit button and resend text by id, stores each in the fragment's field, and
 * routes submit clicks to verification. unbind nulls those four fields so the fragment no longer
 * holds the views.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class UpdateProfileSMSVerificationFragment$$ViewBinder<T extends UpdateProfileSMSVerificationFragment> implements ButterKnife.ViewBinder<T> {


    /**
     * Each findRequiredView fails with the given description if its id is absent, so the layout
     * must contain all four ids. castView then converts each view to the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mobilePhone, "field 'tvMobilePhone'");
        target.tvMobilePhone = finder.castView(view, R.id.mobilePhone, "field 'tvMobilePhone'");
        view = finder.findRequiredView(source, R.id.ver_code, "field 'ver_code'");
        target.ver_code = finder.castView(view, R.id.ver_code, "field 'ver_code'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'verification'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        // The debouncing listener ignores a rapid repeat tap, so a quick double tap does not call
        // verification twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
              target.verification();
            }
        });
        view = finder.findRequiredView(source, R.id.textView, "field 'send_again'");
        target.send_again = finder.castView(view, R.id.textView, "field 'send_again'");
    }

    @Override public void unbind(T target) {
      target.tvMobilePhone = null;
      target.ver_code = null;
      target.submit = null;
      target.send_again = null;
    }
}
