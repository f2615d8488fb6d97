/*
 * Binds the coupon detail layout's views onto CouponDetailFragment's fields and wires its use
 * button. bind looks up each of the twelve views in the inflated source by id, casts it to the
 * field's type and assigns it, and hooks a click listener on btn_bottom that calls the fragment's
 * use_coupon. unbind clears the same twelve fields, so the fragment holds no views after its
 * layout is gone. bind has to run before the fragment touches any of these fields, and
 * CouponDetailFragment.onCreateView does this through ButterKnife.bind.
 */
package telvovex.parknshopapp.Fragment.Coupon.CouponDetailFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CouponDetailFragment$$ViewBinder<T extends CouponDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the whole bind if the id is not in the inflated layout; the
        // quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.imgIcon, "field 'imgIcon'");
        // The icon and title views are looked up by ids from android.support.v4.R, not from the
        // app's R, so the layout must carry views with those ids.
        view = finder.findRequiredView(source, android.support.v4.R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, android.support.v4.R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
        view = finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.support.v4.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom'");
        target.btn_bottom = finder.castView(view, R.id.btn_bottom, "field 'btn_bottom'");
        // The listener is debounced, so a burst of taps on the use button does not start one use
        // request per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.use_coupon();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_bottom_used, "field 'btn_bottom_used'");
        target.btn_bottom_used = finder.castView(view, R.id.btn_bottom_used, "field 'btn_bottom_used'");
        view = finder.findRequiredView(source, R.id.btn_bottom_expired, "field 'btn_bottom_expired'");
        target.btn_bottom_expired = finder.castView(view, R.id.btn_bottom_expired, "field 'btn_bottom_expired'");
        view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
        target.bg = finder.castView(view, R.id.bg, "field 'bg'");
        view = finder.findRequiredView(source, R.id.icon_image, "field 'icon_image'");
        target.icon_image = finder.castView(view, R.id.icon_image, "field 'icon_image'");
    }

    /**
     * Each field set in bind is set back to null here. A field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.imgIcon = null;
        target.icon = null;
        target.tv_code = null;
        target.title = null;
        target.type = null;
        target.date = null;
        target.desc = null;
        target.btn_bottom = null;
        target.btn_bottom_used = null;
        target.btn_bottom_expired = null;
        target.bg = null;
        target.icon_image = null;
    }
}
