/*
 * Wires the four TextView fields of a SubscriptionBasketScheduleAdapter row holder to views in its
 * layout, and releases them again. bind looks up each id in the source view through the finder and
 * casts the result to TextView, in a fixed order of date, phase, quantity and price. unbind nulls
 * the same four fields so the holder no longer references those views.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionBasketScheduleAdapter$CustomViewHolder$$ViewBinder<T extends SubscriptionBasketScheduleAdapter.CustomViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is passed so that a view that is absent or of the wrong type is
        // reported against the field it was meant to fill.
        view = (View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'tvDate'");

        view = (View) finder.findRequiredView(source, R.id.tvPhase, "field 'tvPhase'");
        target.tvPhase = (TextView) finder.castView(view, R.id.tvPhase, "field 'tvPhase'");

        view = (View) finder.findRequiredView(source, R.id.tvQuantity, "field 'tvQuantity'");
        target.tvQuantity = (TextView) finder.castView(view, R.id.tvQuantity, "field 'tvQuantity'");

        view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {
        target.tvDate = null;
        target.tvPhase = null;
        target.tvQuantity = null;
        target.tvPrice = null;
    }
}
