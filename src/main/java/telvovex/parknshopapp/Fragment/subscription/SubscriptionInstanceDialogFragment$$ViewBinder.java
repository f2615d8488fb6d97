/*
 * Wires the dialog's three views into the fragment. The image field and both buttons are looked up
 * as required views, and each button's click calls the matching fragment method, onDismissClick or
 * onKnowMoreClick. unbind nulls the fields but leaves the listeners on the views.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

@SuppressWarnings("ALL")
public class SubscriptionInstanceDialogFragment$$ViewBinder<T extends SubscriptionInstanceDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.ivImg, "field 'ivImg'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both.
        view = finder.findRequiredView(source, R.id.chBtnDismiss, "field 'chBtnDismiss' and method 'onDismissClick'");
        target.chBtnDismiss = finder.castView(view, R.id.chBtnDismiss, "field 'chBtnDismiss'");
        // DebouncingOnClickListener ignores a repeat click until the main loop re-enables it, so a
        // quick double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissClick();
            }
        });
        view = finder.findRequiredView(source, R.id.chBtnKnowMore, "field 'chBtnKnowMore' and method 'onKnowMoreClick'");
        target.chBtnKnowMore = finder.castView(view, R.id.chBtnKnowMore, "field 'chBtnKnowMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKnowMoreClick();
            }
        });
    }

    /**
     * Clearing the fields drops the fragment's view references, but the click listeners still hold
     * target until the views themselves are released.
     */
    @Override public void unbind(T target) {
        target.ivImg = null;
        target.chBtnDismiss = null;
        target.chBtnKnowMore = null;
    }
}
