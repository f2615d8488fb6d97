/*
 * Connects a MemberZoneItemPicker to its inflated layout. bind looks up eight required views in
 * source by id, casts each to its field's type and stores it on target. It also gives the item,
 * vClick and root views debounced listeners that call back into target. unbind only clears the
 * eight fields, and the listeners stay on the views. bind has to run before any of the target's
 * view fields are read, which the picker's constructor does through ButterKnife.bind.
 */
package telvovex.parknshopapp.Fragment.MemberZone.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.MySpinner;

/**
 * Binds MemberZoneItemPicker's views by id and routes taps on item, vClick and root to its
 * click methods.
 */
public class MemberZoneItemPicker$$ViewBinder<T extends telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field when source has no view
        // with that id, so every id bound here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = (TextView) finder.castView(view, R.id.header, "field 'header'");
        view = (View) finder.findRequiredView(source, R.id.item, "field 'item'");
        target.item = (TextView) finder.castView(view, R.id.item, "field 'item'");
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, so a quick double tap calls itemOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.picker_image_btn, "field 'icon'");
        target.icon = (ImageView) finder.castView(view, R.id.picker_image_btn, "field 'icon'");
        view = (View) finder.findRequiredView(source, R.id.spItem, "field 'spItem'");
        target.spItem = (MySpinner) finder.castView(view, R.id.spItem, "field 'spItem'");
        view = (View) finder.findRequiredView(source, R.id.vClick, "field 'vClick' and method 'vClick'");
        // vClick and rootView are declared as plain View, so no cast is needed.
        target.vClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.vClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.root, "field 'rootView'");
        target.rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rootOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_picker_title, "field 'txt_picker_title'");
        target.txt_picker_title = (TextView) finder.castView(view, R.id.txt_picker_title, "field 'txt_picker_title'");
        view = (View) finder.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
        target.wrapper = (RelativeLayout) finder.castView(view, R.id.wrapper, "field 'wrapper'");
    }

    @Override
    public void unbind(T target) {
        target.header = null;
        target.item = null;
        target.icon = null;
        target.spItem = null;
        target.vClick = null;
        target.rootView = null;
        target.txt_picker_title = null;
        target.wrapper = null;
    }
}
