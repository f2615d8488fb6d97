/*
 * Connects the image, title and minutes views of an exercise row to its holder's fields.
 * ButterKnife.bind in the holder reaches this class by name, and unbind sets the fields back to
 * null.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CalorieCalculationResultRecyclerViewAdapter$TextViewHolder$$ViewBinder<T extends CalorieCalculationResultRecyclerViewAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted description if the layout lacks that id.
        view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
        target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtMins, "field 'txtMins'");
        target.txtMins = finder.castView(view, R.id.txtMins, "field 'txtMins'");
    }

    @Override
    public void unbind(T target) {
        target.imgLogo = null;
        target.txtTitle = null;
        target.txtMins = null;
    }
}
