/*
 * Connects the bank authentication fragment to its layout: it stores the terms text view in the
 * fragment and sends taps on the two buttons to the fragment's continue and not-now handlers.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CitiBankAuthenticationFragment$$ViewBinder<T extends CitiBankAuthenticationFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTNC, "field 'tvTNC'");
        target.tvTNC = (TextView) finder.castView(view, R.id.tvTNC, "field 'tvTNC'");
        // The continue button is only looked up to attach a listener and is never stored, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btnContinue, "method 'btnContinueOnClick'");
        // ButterKnife's debouncing listener drops a repeat tap that arrives before the first one
        // is handled, so a double tap pushes the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnContinueOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnNotNow, "method 'btnNotNowOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnNotNowOnClick();
            }
        });
    }

    /**
     * Only the stored text view is cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.tvTNC = null;
    }
}
