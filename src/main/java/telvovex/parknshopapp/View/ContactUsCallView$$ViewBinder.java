/*
 * Binds ContactUsCallView's phone text and call button fields, and routes clicks on the rl_call
 * container to rootCall through a debouncing listener, so rapid taps lead to one dial attempt.
 */
package telvovex.parknshopapp.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ContactUsCallView$$ViewBinder<T extends ContactUsCallView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtTel, "field 'txtTel'");
        target.txtTel = finder.castView(view, R.id.txtTel, "field 'txtTel'");
        view = finder.findRequiredView(source, R.id.btnCallHK, "field 'buttonForCallingHK'");
        target.buttonForCallingHK = finder.castView(view, R.id.btnCallHK, "field 'buttonForCallingHK'");
        // The container is bound only for its click handler and has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_call, "method 'rootCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rootCall();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.txtTel = null;
        target.buttonForCallingHK = null;
    }
}
