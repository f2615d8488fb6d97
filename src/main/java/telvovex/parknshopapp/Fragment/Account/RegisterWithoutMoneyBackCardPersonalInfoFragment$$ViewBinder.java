/*
 * Wires the personal-info registration fragment to its inflated layout. bind looks up six input
 * views by resource id, casts each to the field's declared type and stores it on the fragment. It
 * then hooks the continue button to the fragment's register method. unbind clears those six
 * references so the fragment stops holding the views.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutEditText;

public class RegisterWithoutMoneyBackCardPersonalInfoFragment$$ViewBinder<T extends RegisterWithoutMoneyBackCardPersonalInfoFragment>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * findRequiredView throws if an id is absent from source, so binding fails at once rather than
     * leaving a null field for register or the text watchers to dereference later.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.edtFirstName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'"), R.id.edtFirstName, "field 'edtFirstName'");
        target.edtLastName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'"), R.id.edtLastName, "field 'edtLastName'");
        target.edtPhoneNo = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtPhoneNo, "field 'edtPhoneNo'"), R.id.edtPhoneNo, "field 'edtPhoneNo'");
        // Unlike its neighbours, this field is cast to the app's CheckoutEditText, so the view at
        // this id must be that class or castView fails.
        target._contact_post_code = (CheckoutEditText)finder.castView((View)finder.findRequiredView(source, R.id._contact_post_code, "field '_contact_post_code'"), R.id._contact_post_code, "field '_contact_post_code'");
        target.edtId = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtId, "field 'edtId'"), R.id.edtId, "field 'edtId'");
        target.edtPassport = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edtPassport, "field 'edtPassport'"), R.id.edtPassport, "field 'edtPassport'");
        ((View)finder.findRequiredView(source, R.id.btnContinue, "method 'register'")).setOnClickListener(new DebouncingOnClickListener() {

            // DebouncingOnClickListener drops clicks that follow a previous one too closely, so a
            // double tap does not submit twice.
            public void doClick(View view)
            {
                target.register();
            }

        });
    }

    /**
     * Only the six fields are cleared; the listener set on the continue button is left in place.
     */
    public void unbind(T target)
    {
        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtPhoneNo = null;
        target._contact_post_code = null;
        target.edtId = null;
        target.edtPassport = null;
    }
}
