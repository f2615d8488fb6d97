/*
 * Wires a YNDialog to its inflated layout with ButterKnife. It finds the title, message and two
 * button views in the source, casts them and stores them in the dialog's fields. It also gives
 * each button a click listener that calls the matching dialog method. unbind clears those fields
 * afterwards.
 */
package telvovex.parknshopapp.View;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class YNDialog$$ViewBinder<T extends YNDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The title id is read from android.support.v4.R, while the other ids come from the app's
        // own R class.
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'");
        target.txtMsg = (TextView) finder.castView((View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.txtMsg, "field 'txtMsg'"), com.oblenor.android.lorrevo.R.id.txtMsg, "field 'txtMsg'");
        // findRequiredView fails when the id is absent from the layout. The found view is kept so
        // that it can be both stored and given a listener.
        View view = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btnLeft, "field 'btnLeft' and method 'btnLeft'");
        target.btnLeft = (CheckoutButton) finder.castView(view, com.oblenor.android.lorrevo.R.id.btnLeft, "field 'btnLeft'");
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap calls btnLeft only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnLeft();
            }
        });
        View view2 = (View) finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.btnRight, "field 'btnRight' and method 'confirmation'");
        target.btnRight = (CheckoutButton) finder.castView(view2, com.oblenor.android.lorrevo.R.id.btnRight, "field 'btnRight'");
        // A right button click goes to confirmation, not to a method named after the field.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmation();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.titleTextView = null;
        target.txtMsg = null;
        target.btnLeft = null;
        target.btnRight = null;
    }
}
