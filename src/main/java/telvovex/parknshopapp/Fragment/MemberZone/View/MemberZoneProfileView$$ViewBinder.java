/*
 * Binds MemberZoneProfileView's four views by id and clears them again on unbind; no click
 * listeners are attached here.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.PureCircleImageView;

public class MemberZoneProfileView$$ViewBinder<T extends telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneProfileView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field names in the messages differ from the ids: icon comes from circle_image_view
        // and name from tv_name. findRequiredView fails with that message when an id is missing
        // from the layout.
        view = (View) finder.findRequiredView(source, R.id.circle_image_view, "field 'icon'");
        target.icon = (PureCircleImageView) finder.castView(view, R.id.circle_image_view, "field 'icon'");

        view = (View) finder.findRequiredView(source, R.id.btn_take_photo, "field 'btn_take_photo'");
        target.btn_take_photo = (ImageButton) finder.castView(view, R.id.btn_take_photo, "field 'btn_take_photo'");

        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.tv_name, "field 'name'");

        view = (View) finder.findRequiredView(source, R.id.icon_bg, "field 'icon_bg'");
        target.icon_bg = (ImageView) finder.castView(view, R.id.icon_bg, "field 'icon_bg'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.btn_take_photo = null;
        target.name = null;
        target.icon_bg = null;
    }
}
