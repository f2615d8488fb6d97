/*
 * Binds the four views of EmailVerificationFragment by resource id into its fields and routes
 * submit clicks to verification(). unbind later clears the same fields.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.FixedFontStyleEditText;

public class EmailVerificationFragment$$ViewBinder<T extends EmailVerificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing from the
        // inflated layout, so a layout change that drops a view fails at bind time.
        View view = finder.findRequiredView(source, R.id.verifyEmail, "field 'tvVerifyEmail'");
        target.tvVerifyEmail = (TextView) finder.castView(view, R.id.verifyEmail, "field 'tvVerifyEmail'");
        view = finder.findRequiredView(source, R.id.ver_code, "field 'ver_code'");
        target.ver_code = (FixedFontStyleEditText) finder.castView(view, R.id.ver_code, "field 'ver_code'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'verification'");
        target.submit = (Button) finder.castView(view, R.id.submit, "field 'submit'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts only one
        // verification request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.verification();
            }
        });
        // The resend text view is bound from the generic textView id, not a name of its own.
        view = finder.findRequiredView(source, R.id.textView, "field 'send_again'");
        target.send_again = (TextView) finder.castView(view, R.id.textView, "field 'send_again'");
    }

    /**
     * Nulling the fields lets the fragment outlive its views without holding them.
     */
    public void unbind(T target) {
        target.tvVerifyEmail = null;
        target.ver_code = null;
        target.submit = null;
        target.send_again = null;
    }
}
