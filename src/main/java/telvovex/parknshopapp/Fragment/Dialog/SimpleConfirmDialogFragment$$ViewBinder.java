/*
 * Connects SimpleConfirmDialogFragment to its inflated dialog layout. bind looks up the title,
 * message, cancel, confirm and edit-text views in the source view and stores them in the
 * fragment's fields. It also sends the two buttons' clicks to dismissClick and confirmation, and
 * unbind clears the fields again. The fragment calls bind through ButterKnife.bind in
 * onCreateDialog, so the fields are set before it reads them.
 */
package telvovex.parknshopapp.Fragment.Dialog;

import android.support.v4.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import telvovex.parknshopapp.View.CheckoutButton;

public class SimpleConfirmDialogFragment$$ViewBinder<T extends SimpleConfirmDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the source view. A layout that lacks one of these views therefore stops binding instead
        // of leaving that field null.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
        target.titleTextView = (TextView) finder.castView(view, R.id.title, "field 'titleTextView'");
        view = (View) finder.findRequiredView(source, android.support.design.R.id.message, "field 'messageTextView'");
        target.messageTextView = (TextView) finder.castView(view, android.support.design.R.id.message, "field 'messageTextView'");
        view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.dismiss, "field 'cancelButton' and method 'dismissClick'");
        target.cancelButton = (CheckoutButton) finder.castView(view, com.oblenor.android.lorrevo.R.id.dismiss, "field 'cancelButton'");
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a quick double tap runs dismissClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.dismissClick();
            }
        });
        view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.confirm, "field 'confirmButton' and method 'confirmation'");
        target.confirmButton = (CheckoutButton) finder.castView(view, com.oblenor.android.lorrevo.R.id.confirm, "field 'confirmButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirmation();
            }
        });
        view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.edit_text_field, "field 'editTextField'");
        target.editTextField = (EditText) finder.castView(view, com.oblenor.android.lorrevo.R.id.edit_text_field, "field 'editTextField'");
    }

    @Override
    public void unbind(T target) {
        // Releasing the view references means the fragment keeps no views from a layout that has
        // been torn down.
        target.titleTextView = null;
        target.messageTextView = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.editTextField = null;
    }
}
