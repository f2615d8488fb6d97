/*
 * Wires the four views of one order-progress dot into an OrderDetailsDotViewHolder. bind looks up
 * each ID under the given source, requires the view to exist, and casts it to the field's type.
 * unbind clears the same four fields. The holder's constructors reach this through
 * ButterKnife.bind, so these fields are set before init runs.
 */
package telvovex.parknshopapp.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class OrderDetailsDotViewHolder$$ViewBinder<T extends OrderDetailsDotViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.number_image, "field 'numberImage'");
        target.numberImage = finder.castView(view, R.id.number_image, "field 'numberImage'");

        view = finder.findRequiredView(source, R.id.description_text, "field 'placeHolderText'");
        target.placeHolderText = finder.castView(view, R.id.description_text, "field 'placeHolderText'");

        view = finder.findRequiredView(source, R.id.left_connection_line, "field 'leftConnectionLine'");
        // The connection lines are plain View fields, so no cast is needed.
        target.leftConnectionLine = view;

        view = finder.findRequiredView(source, R.id.right_connection_line, "field 'rightConnectionLine'");
        target.rightConnectionLine = view;
    }

    @Override
    public void unbind(T target) {
        target.numberImage = null;
        target.placeHolderText = null;
        target.leftConnectionLine = null;
        target.rightConnectionLine = null;
    }
}
