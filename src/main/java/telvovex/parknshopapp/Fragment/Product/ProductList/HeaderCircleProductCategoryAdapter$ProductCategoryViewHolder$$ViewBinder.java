/*
 * Binds the two annotated fields of the category view holder. bind looks up each required view in
 * the inflated item by id and casts it into the target's field, and unbind sets both fields back
 * to null so the holder stops referencing the views.
 */
package telvovex.parknshopapp.Fragment.Product.ProductList;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;

public class HeaderCircleProductCategoryAdapter$ProductCategoryViewHolder$$ViewBinder<T extends HeaderCircleProductCategoryAdapter.ProductCategoryViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is not present in the
        // item layout.
        view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
        view = finder.findRequiredView(source, com.oblenor.android.lorrevo.R.id.circle_image_view, "field 'circleImageView'");
        target.circleImageView = finder.castView(view, com.oblenor.android.lorrevo.R.id.circle_image_view, "field 'circleImageView'");
    }

    @Override public void unbind(T target) {
        target.titleTextView = null;
        target.circleImageView = null;
    }
}
