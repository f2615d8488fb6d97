/*
 * Binds the exit dialog's title, message, two buttons and text field onto a
 * CitiBankExitDialogFragment, and connects the dismiss button to dismissClick and the confirm
 * button to confirmation. unbind nulls the five fields again.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.support.v4.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import telvovex.parknshopapp.View.CheckoutButton;

public class CitiBankExitDialogFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankExitDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each id must name a view inside the inflated dialog layout; findRequiredView throws
        // otherwise, with the quoted field name in the message.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'");
        target.messageTextView = (TextView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.message, "field 'messageTextView'"), android.support.design.R.id.message, "field 'messageTextView'");
        View view;
        view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.dismiss, "field 'cancelButton' and method 'dismissClick'");
        // The view is cast to CheckoutButton, so castView fails with an error naming cancelButton
        // if the layout puts another type under that id.
        target.cancelButton = (CheckoutButton) finder.castView(view, com.oblenor.android.lorrevo.R.id.dismiss, "field 'cancelButton'");
        // The debouncing listener drops repeat taps that come before the first is handled, so
        // dismissAction is not run twice by a double tap.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.dismissClick();
            }
        });

        view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.confirm, "field 'confirmButton' and method 'confirmation'");
        target.confirmButton = (CheckoutButton) finder.castView(view, com.oblenor.android.lorrevo.R.id.confirm, "field 'confirmButton'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.confirmation();
            }
        });

        target.editTextField = (EditText) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.edit_text_field, "field 'editTextField'"), com.oblenor.android.lorrevo.R.id.edit_text_field, "field 'editTextField'");
    }

    @Override
    public void unbind(T target) {

        // All five fields are cleared, including the message view, which has a field but no click
        // handler.
        target.titleTextView = null;
        target.messageTextView = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.editTextField = null;
    }
}
