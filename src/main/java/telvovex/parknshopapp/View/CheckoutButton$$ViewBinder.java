/*
 * ButterKnife binder that fills CheckoutButton's four view fields from the inflated checkout_btn
 * layout when the button calls ButterKnife.bind, and clears them on unbind.
 */
package telvovex.parknshopapp.View;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

/**
 * Binds the button's title, image, background and dimmed layer from checkout_btn.
 */
public class CheckoutButton$$ViewBinder<T extends CheckoutButton> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, castView checks the view
        // against the field's type, and the quoted strings name the field in those errors.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.disabledView = (View) finder.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
        target.titleLayout = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.image_drawable, "field 'image'"), R.id.image_drawable, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields on the button would meet null.
        target.title = null;
        target.disabledView = null;
        target.titleLayout = null;
        target.image = null;
    }
}
