/*
 * Binds GroceryMainFragment's empty-state text and list view from the inflated layout, and clears
 * both on unbind. findRequiredView fails on a missing id, so onCreateView can use both fields
 * straight after binding.
 */
package telvovex.parknshopapp.Fragment.Grocery;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class GroceryMainFragment$$ViewBinder<T extends GroceryMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.txtNoItems, "field 'txtNoItems'");
        target.txtNoItems = (TextView) finder.castView(view, R.id.txtNoItems, "field 'txtNoItems'");
        view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references keeps the fragment from holding views after they are torn down.
        target.txtNoItems = null;
        target.list = null;
    }
}
