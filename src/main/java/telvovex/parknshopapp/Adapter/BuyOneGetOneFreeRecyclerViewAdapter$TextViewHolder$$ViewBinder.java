/*
 * Connects the views of one buy-one-get-one-free row to the holder's fields. ButterKnife.bind in
 * the holder's constructor finds this class by its name, bind looks up each id in the inflated
 * row, and unbind clears the fields again.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class BuyOneGetOneFreeRecyclerViewAdapter$TextViewHolder$$ViewBinder<T extends BuyOneGetOneFreeRecyclerViewAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the quoted field description, when the id is absent from
        // the row, so every id here must exist in the item layout.
        view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
        target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtDesc, "field 'txtDesc'");
        target.txtDesc = finder.castView(view, R.id.txtDesc, "field 'txtDesc'");
        view = finder.findRequiredView(source, R.id.btnSelect, "field 'btnSelect'");
        target.btnSelect = finder.castView(view, R.id.btnSelect, "field 'btnSelect'");
        // shoppingCartTran and sold_out_text_view are declared as plain View, so the found view is
        // stored without castView.
        view = finder.findRequiredView(source, R.id.shopping_cart_tran, "field 'shoppingCartTran'");
        target.shoppingCartTran = view;
        view = finder.findRequiredView(source, R.id.sold_out_text_view, "field 'sold_out_text_view'");
        target.sold_out_text_view = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder drop its references to the row's views.
        target.imgLogo = null;
        target.txtTitle = null;
        target.txtDesc = null;
        target.btnSelect = null;
        target.shoppingCartTran = null;
        target.sold_out_text_view = null;
    }
}
