/*
 * Connects the four views of a calorie result header item to the holder's fields, which
 * ButterKnife.bind in the holder's constructor reaches through this class's name; unbind clears
 * them again.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CalorieCalculationResultHeaderRecyclerViewAdapter$TextViewHolder$$ViewBinder<T extends CalorieCalculationResultHeaderRecyclerViewAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is absent from the
        // inflated row.
        view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
        target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txtBrand, "field 'txtBrand'");
        target.txtBrand = finder.castView(view, R.id.txtBrand, "field 'txtBrand'");
        view = finder.findRequiredView(source, R.id.txtKcal, "field 'txtKcal'");
        target.txtKcal = finder.castView(view, R.id.txtKcal, "field 'txtKcal'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields drops the holder's references to the row views.
        target.imgLogo = null;
        target.txtName = null;
        target.txtBrand = null;
        target.txtKcal = null;
    }
}
