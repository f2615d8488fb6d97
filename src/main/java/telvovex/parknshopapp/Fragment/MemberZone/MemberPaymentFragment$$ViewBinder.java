/*
 * Connects the payment-method fragment to its inflated layout. bind looks up the list and the
 * empty-state text by resource id, casts them into the fragment's fields, and puts a debounced
 * click handler on the add button that calls goToAddAddressPage. unbind clears the two fields
 * again.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class MemberPaymentFragment$$ViewBinder<T extends MemberPaymentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.list = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
        target.txtNoItems = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtNoItems, "field 'txtNoItems'"), R.id.txtNoItems, "field 'txtNoItems'");
        ((View) finder.findRequiredView(source, R.id.btnAdd, "method 'goToAddAddressPage'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToAddAddressPage();
            }
        });
    }

    /**
     * Only the two view fields are cleared here; the click listener stays attached to the button
     * view.
     */
    public void unbind(T target) {
        target.list = null;
        target.txtNoItems = null;
    }

}
