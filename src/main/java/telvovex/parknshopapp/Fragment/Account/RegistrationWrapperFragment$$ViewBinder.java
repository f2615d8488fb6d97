/*
 * Binds the registration wrapper's four step-indicator layouts, ids checkout_dot_1 to
 * checkout_dot_4, to fields dot1 to dot4, and unbind nulls them. Each lookup throws if its id is
 * missing, and no click listeners are set.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class RegistrationWrapperFragment$$ViewBinder<T extends RegistrationWrapperFragment>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * Binding runs in dot order, so a missing id stops binding at that dot and leaves the later
     * fields unset.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.dot1 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.checkout_dot_1, "field 'dot1'"), R.id.checkout_dot_1, "field 'dot1'");
        target.dot2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.checkout_dot_2, "field 'dot2'"), R.id.checkout_dot_2, "field 'dot2'");
        target.dot3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.checkout_dot_3, "field 'dot3'"), R.id.checkout_dot_3, "field 'dot3'");
        target.dot4 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.checkout_dot_4, "field 'dot4'"), R.id.checkout_dot_4, "field 'dot4'");
    }

    public void unbind(T target)
    {
        target.dot1 = null;
        target.dot2 = null;
        target.dot3 = null;
        target.dot4 = null;
    }
}
