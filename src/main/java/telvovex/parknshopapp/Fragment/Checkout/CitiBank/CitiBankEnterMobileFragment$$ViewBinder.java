/*
 * Connects the mobile-entry fragment to its layout. It stores the two text inputs, the continue
 * button, the bottom bar and the error label in the fragment. It also routes taps on the continue
 * and not-now buttons to the fragment's handlers. bind must run before the fragment touches any of
 * these fields, and unbind sets them back to null.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CitiBankEnterMobileFragment$$ViewBinder<T extends CitiBankEnterMobileFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etPrefix, "field 'etPrefix'");
        target.etPrefix = (EditText) finder.castView(view, R.id.etPrefix, "field 'etPrefix'");
        view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
        target.etMobile = (EditText) finder.castView(view, R.id.etMobile, "field 'etMobile'");
        // The continue button is both kept in a field and given a listener, so the same view
        // lookup serves both, as the description string shows.
        view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'btnContinueOnClick'");
        target.btnContinue = (Button) finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
        // The debouncing listener drops a second tap made before the first is handled, which keeps
        // a double tap from sending two one-time-code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnContinueOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tvErrorMessage, "field 'tvErrorMessage'");
        target.tvErrorMessage = (TextView) finder.castView(view, R.id.tvErrorMessage, "field 'tvErrorMessage'");
        // The not-now button is only wired for clicks and not stored, so unbind does not list it.
        view = finder.findRequiredView(source, R.id.btnNotNow, "method 'btnNotNowOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnNotNowOnClick();
            }
        });
    }

    /**
     * Clears every stored view so the fragment holds no views after its layout is gone. Listeners
     * stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.etPrefix = null;
        target.etMobile = null;
        target.btnContinue = null;
        target.llBottom = null;
        target.tvErrorMessage = null;
    }
}
