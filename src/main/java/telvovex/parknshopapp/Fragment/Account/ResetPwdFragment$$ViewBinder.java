/*
 * Connects ResetPwdFragment to its inflated layout. bind looks up the two password inputs and the
 * description text by id and stores them in the fragment's fields, then routes taps on the send
 * button to send(). unbind sets those three view fields back to null.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ResetPwdFragment$$ViewBinder<T extends ResetPwdFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so each of these views has to exist there.
        target.new_pwd = finder.castView((View) finder.findRequiredView(source, R.id.new_pwd, "field 'new_pwd'"), R.id.new_pwd, "field 'new_pwd'");
        target.confirm_pwd = finder.castView((View) finder.findRequiredView(source, R.id.confirm_pwd, "field 'confirm_pwd'"), R.id.confirm_pwd, "field 'confirm_pwd'");
        target.new_pwd_dec = finder.castView((View) finder.findRequiredView(source, R.id.new_pwd_dec, "field 'new_pwd_dec'"), R.id.new_pwd_dec, "field 'new_pwd_dec'");

        View view = (View) finder.findRequiredView(source, R.id.btnSend, "method 'send'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    public void unbind(T target) {
        target.new_pwd = null;
        target.confirm_pwd = null;
        target.new_pwd_dec = null;
    }
}
