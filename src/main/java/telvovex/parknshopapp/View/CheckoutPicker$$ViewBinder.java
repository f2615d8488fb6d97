/*
 * Looks up each view that CheckoutPicker's annotated fields need inside the inflated picker
 * layout, casts it to the field's type and stores it on the picker, then wires clicks on the root
 * row to rootOnClick. bind can only succeed after the layout is inflated, which CheckoutPicker's
 * constructor does before calling ButterKnife.bind, and unbind clears the fields again.
 */
package telvovex.parknshopapp.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CheckoutPicker$$ViewBinder<T extends CheckoutPicker> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field name
        // only feeds that error message, so a missing view fails here rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.txt_picker_title, "field 'txt_picker_title'");
        target.txt_picker_title = finder.castView(view, R.id.txt_picker_title, "field 'txt_picker_title'");
        view = finder.findRequiredView(source, R.id.picker_name, "field 'title'");
        target.title = finder.castView(view, R.id.picker_name, "field 'title'");
        view = finder.findRequiredView(source, R.id.picker_image_btn, "field 'icon'");
        target.icon = finder.castView(view, R.id.picker_image_btn, "field 'icon'");
        view = finder.findRequiredView(source, R.id.picker_image_smaill_btn, "field 'smallIcon'");
        target.smallIcon = finder.castView(view, R.id.picker_image_smaill_btn, "field 'smallIcon'");
        view = finder.findRequiredView(source, R.id.picker_icon, "field 'pickerIcon'");
        target.pickerIcon = finder.castView(view, R.id.picker_icon, "field 'pickerIcon'");
        view = finder.findRequiredView(source, R.id.dimmed_background, "field 'dimmed'");
        // The field is declared as a plain View, so it is stored without a castView step.
        target.dimmed = view;
        view = finder.findRequiredView(source, R.id.root, "field 'root' and method 'rootOnClick'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        // DebouncingOnClickListener drops further clicks that arrive before it re-arms, so a quick
        // double tap opens one dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rootOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the root view.
        target.txt_picker_title = null;
        target.title = null;
        target.icon = null;
        target.smallIcon = null;
        target.pickerIcon = null;
        target.dimmed = null;
        target.root = null;
    }
}
