/*
 * Binds the fragment's rvSchedule field: bind finds the required view by id in the source, failing
 * if it is absent, and casts it into the field; unbind sets the field back to null.
 */
package telvovex.parknshopapp.Fragment.subscription;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

@SuppressWarnings("ALL")
public class SubscriptionBasketScheduleFragment$$ViewBinder<T extends SubscriptionBasketScheduleFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvSchedule, "field 'rvSchedule'");
        target.rvSchedule = finder.castView(view, R.id.rvSchedule, "field 'rvSchedule'");
    }

    @Override public void unbind(T target) {
        target.rvSchedule = null;
    }
}
