/*
 * Binds the footer holder's two views from its layout by id, and clears them again on unbind.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionMyBasketAdapter$FooterItem$$ViewBinder<T extends SubscriptionMyBasketAdapter.FooterItem> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when the id is absent, so both fields are set whenever
        // bind returns.
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
        view = finder.findRequiredView(source, R.id.tvBtnSchedule, "field 'tvBtnSchedule'");
        target.tvBtnSchedule = finder.castView(view, R.id.tvBtnSchedule, "field 'tvBtnSchedule'");
    }

    /**
     * Nulling the fields drops the holder's references to the footer layout's views.
     */
    @Override public void unbind(T target) {
        target.ll_root = null;
        target.tvBtnSchedule = null;
    }
}
