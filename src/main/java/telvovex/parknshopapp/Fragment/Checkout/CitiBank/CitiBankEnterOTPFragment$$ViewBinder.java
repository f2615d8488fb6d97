/*
 * Binds the views of the OTP entry layout onto a CitiBankEnterOTPFragment and routes their clicks
 * to its handler methods. bind looks up each required view by id in source, casts it to the
 * field's type and stores it on the target. For the six digit boxes, the continue button and the
 * not-now button, it also attaches a click listener that calls the matching method on the target.
 * unbind nulls every field that bind set.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CitiBankEnterOTPFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Checkout.CitiBank.CitiBankEnterOTPFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view has the wrong type; the quoted text names the field in that error so a layout
        // mismatch points straight at the member.
        target.etOTP = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etOTP, "field 'etOTP'"), R.id.etOTP, "field 'etOTP'");
        // A single local is reused for every view that needs both a field and a click handler, so
        // the object stored on the target is the same one that gets the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvOTP1, "field 'tvOTP1' and method 'tvOTP1OnClick'");
        target.tvOTP1 = (TextView) finder.castView(view, R.id.tvOTP1, "field 'tvOTP1'");
        // The debouncing listener drops a tap that arrives before the previous click has been
        // handled, so a quick double tap calls tvOTP1OnClick once rather than twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvOTP1OnClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvOTP2, "field 'tvOTP2' and method 'tvOTP2OnClick'");
        target.tvOTP2 = (TextView) finder.castView(view, R.id.tvOTP2, "field 'tvOTP2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvOTP2OnClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvOTP3, "field 'tvOTP3' and method 'tvOTP3OnClick'");
        target.tvOTP3 = (TextView) finder.castView(view, R.id.tvOTP3, "field 'tvOTP3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvOTP3OnClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvOTP4, "field 'tvOTP4' and method 'tvOTP4OnClick'");
        target.tvOTP4 = (TextView) finder.castView(view, R.id.tvOTP4, "field 'tvOTP4'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvOTP4OnClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvOTP5, "field 'tvOTP5' and method 'tvOTP5OnClick'");
        target.tvOTP5 = (TextView) finder.castView(view, R.id.tvOTP5, "field 'tvOTP5'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvOTP5OnClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tvOTP6, "field 'tvOTP6' and method 'tvOTP6OnClick'");
        target.tvOTP6 = (TextView) finder.castView(view, R.id.tvOTP6, "field 'tvOTP6'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvOTP6OnClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'btnContinueOnClick'");
        // btnContinue is bound as a TextView, so the layout may use any TextView subclass for it;
        // the fragment only changes its text, colour and clickability.
        target.btnContinue = (TextView) finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.btnContinueOnClick();
            }
        });

        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'");
        target.tvErrorMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvErrorMsg, "field 'tvErrorMsg'"), R.id.tvErrorMsg, "field 'tvErrorMsg'");

        ((View) finder.findRequiredView(source, R.id.btnNotNow, "method 'btnNotNowOnClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // btnNotNow is bound only for its click, so the fragment keeps no field for it and
                // unbind has nothing of it to clear.
                target.btnNotNowOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Nulling the ten fields lets the old view tree be collected once the view is torn down,
        // while the fragment object itself may live on.
        target.etOTP = null;
        target.tvOTP1 = null;
        target.tvOTP2 = null;
        target.tvOTP3 = null;
        target.tvOTP4 = null;
        target.tvOTP5 = null;
        target.tvOTP6 = null;
        target.btnContinue = null;
        target.llBottom = null;
        target.tvErrorMsg = null;
    }
}
