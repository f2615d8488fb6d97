/*
 * Binds the product image view of an order history row into the holder's imgProduct field, failing
 * with the field name if the layout lacks that ID, and clears the field on unbind.
 */
package telvovex.parknshopapp.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class OrderHistoryProductImageRecyclerViewAdapter$TextViewHolder$$ViewBinder<T extends OrderHistoryProductImageRecyclerViewAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgProduct, "field 'imgProduct'");
        target.imgProduct = (ImageView) finder.castView(view, R.id.imgProduct, "field 'imgProduct'");
    }

    @Override
    public void unbind(T target) {
        target.imgProduct = null;
    }
}
