/*
 * Binds the dialog's OK and Cancel CheckoutButtons, using the inflated dialog view as source, and
 * clears them on unbind. MonthYearPickerDialog calls bind before it sets their click listeners.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutButton;

public class MonthYearPickerDialog$$ViewBinder<T extends telvovex.parknshopapp.Fragment.MemberZone.View.MonthYearPickerDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
        target.btnCancel = (CheckoutButton) finder.castView(view, R.id.btnCancel, "field 'btnCancel'");

        view = (View) finder.findRequiredView(source, R.id.btnOK, "field 'btnOK'");
        target.btnOK = (CheckoutButton) finder.castView(view, R.id.btnOK, "field 'btnOK'");
    }

    @Override
    public void unbind(T target) {
        target.btnCancel = null;
        target.btnOK = null;
    }
}
