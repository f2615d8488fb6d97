/*
 * Binds the single details text view into the e-coupon and e-voucher details fragment's txtDetails
 * field by id, failing if it's missing, and clears that field on unbind.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class MembereCouponeVoucherDetailsFragment$$ViewBinder<T extends MembereCouponeVoucherDetailsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.txtDetails = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDetails, "field 'txtDetails'"), R.id.txtDetails, "field 'txtDetails'");
    }

    public void unbind(T target) {
        target.txtDetails = null;
    }

}
