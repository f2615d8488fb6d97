/*
 * Looks up each view of a subscription cart row by its layout id, stores it in the matching holder
 * field, and clears every field again on unbind. Each lookup goes through findRequiredView, which
 * fails the bind if the id is absent, and then castView to the field's declared type. The holder's
 * constructor reaches this code through ButterKnife.bind, so all these fields are set before the
 * adapter binds any entry data into the row.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class SubscriptionMyBasketAdapter$SubscriptionShoppingCartItem$$ViewBinder<T extends SubscriptionMyBasketAdapter.SubscriptionShoppingCartItem> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text passed with each id names the field in the error raised when that view is
        // missing from the row.
        view = finder.findRequiredView(source, R.id.tvSection, "field 'tvSection'");
        target.tvSection = finder.castView(view, R.id.tvSection, "field 'tvSection'");
        view = finder.findRequiredView(source, R.id.cart_product_image, "field 'productImage'");
        target.productImage = finder.castView(view, R.id.cart_product_image, "field 'productImage'");
        // productTitle is looked up with the support library's title id rather than an app id, so
        // the row layout has to use that id for the brand text.
        view = finder.findRequiredView(source, android.support.v4.R.id.title, "field 'productTitle'");
        target.productTitle = finder.castView(view, android.support.v4.R.id.title, "field 'productTitle'");
        view = finder.findRequiredView(source, R.id.small_desc, "field 'smallDescription'");
        target.smallDescription = finder.castView(view, R.id.small_desc, "field 'smallDescription'");
        view = finder.findRequiredView(source, R.id.weight, "field 'productWeight'");
        target.productWeight = finder.castView(view, R.id.weight, "field 'productWeight'");
        view = finder.findRequiredView(source, R.id.price, "field 'productPrice'");
        target.productPrice = finder.castView(view, R.id.price, "field 'productPrice'");
        view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
        target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
        view = finder.findRequiredView(source, R.id.ll_arrow, "field 'll_arrow'");
        target.ll_arrow = finder.castView(view, R.id.ll_arrow, "field 'll_arrow'");
        view = finder.findRequiredView(source, R.id.promotion_tag, "field 'promotionTag'");
        target.promotionTag = finder.castView(view, R.id.promotion_tag, "field 'promotionTag'");
        // The three plain View fields take the found view as it is, with no cast, because their
        // declared type is View.
        view = finder.findRequiredView(source, R.id.edit_panel, "field 'editPanelView'");
        target.editPanelView = view;
        view = finder.findRequiredView(source, R.id.vSeparate, "field 'vSeparate'");
        target.vSeparate = view;
        view = finder.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, R.id.rl_remove, "field 'rl_remove'");
        target.rl_remove = finder.castView(view, R.id.rl_remove, "field 'rl_remove'");
        view = finder.findRequiredView(source, R.id.ll_sub, "field 'll_sub'");
        target.ll_sub = finder.castView(view, R.id.ll_sub, "field 'll_sub'");
        view = finder.findRequiredView(source, R.id.ll_plus, "field 'll_plus'");
        target.ll_plus = finder.castView(view, R.id.ll_plus, "field 'll_plus'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    }

    /**
     * Every field set in bind is cleared here, so a released holder keeps no references to its
     * row's views.
     */
    @Override public void unbind(T target) {
        target.tvSection = null;
        target.productImage = null;
        target.productTitle = null;
        target.smallDescription = null;
        target.productWeight = null;
        target.productPrice = null;
        target.itemPrice = null;
        target.arrow = null;
        target.ll_arrow = null;
        target.promotionTag = null;
        target.editPanelView = null;
        target.vSeparate = null;
        target.vDivider = null;
        target.rl_remove = null;
        target.ll_sub = null;
        target.ll_plus = null;
        target.tvCount = null;
    }
}
