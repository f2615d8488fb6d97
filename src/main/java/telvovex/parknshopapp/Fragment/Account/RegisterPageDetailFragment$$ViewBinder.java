/*
 * Binds the registration detail fragment's four address inputs and its continue button to views
 * found in the given source, and clears those field references again on unbind. bind must run
 * before the fragment reads any field, and unbind leaves the click listener in place.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutEditText;

public class RegisterPageDetailFragment$$ViewBinder<T extends RegisterPageDetailFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without this id fails here at bind time. The cast
        // checks that the found view is a CheckoutEditText.
        target._home_address_no = (CheckoutEditText) finder.castView((View) finder.findRequiredView(source, R.id._home_address_no, "field '_home_address_no'"), R.id._home_address_no, "field '_home_address_no'");
        target._street = (CheckoutEditText) finder.castView((View) finder.findRequiredView(source, R.id._street, "field '_street'"), R.id._street, "field '_street'");
        target._district = (CheckoutEditText) finder.castView((View) finder.findRequiredView(source, R.id._district, "field '_district'"), R.id._district, "field '_district'");
        target._postcode = (CheckoutEditText) finder.castView((View) finder.findRequiredView(source, R.id._postcode, "field '_postcode'"), R.id._postcode, "field '_postcode'");
        ((View) finder.findRequiredView(source, R.id.btnContinue, "method 'register'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debouncing listener drops rapid repeat taps, so one burst of clicks makes
                // only one register call.
                target.register();
            }

        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are cleared. After this, any access to them from the fragment
        // throws a NullPointerException until bind runs again.
        target._home_address_no = null;
        target._street = null;
        target._district = null;
        target._postcode = null;
    }

}
