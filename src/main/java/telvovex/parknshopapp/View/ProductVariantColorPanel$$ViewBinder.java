/*
 * Binds the background layout and inner image of a ProductVariantColorPanel, failing if either ID
 * is absent from the source, and nulls both fields on unbind.
 */
package telvovex.parknshopapp.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class ProductVariantColorPanel$$ViewBinder<T extends ProductVariantColorPanel>
        implements ButterKnife.ViewBinder<T> {
        @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.background, "field 'background'");
        // castView converts the found view to the field's declared type: LinearLayout here and
        // ImageView below.
        target.background = finder.castView(view, R.id.background, "field 'background'");

        view = finder.findRequiredView(source, R.id.inner_image, "field 'innerImage'");
        target.innerImage = finder.castView(view, R.id.inner_image, "field 'innerImage'");
    }

    @Override
    public void unbind(T target) {
        target.background = null;
        target.innerImage = null;
    }
}
