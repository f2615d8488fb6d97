/*
 * Connects the three views of the advice detail layout to the matching fields of a
 * `PharmacyAdviceDetailFragment` and clears them again. `bind` looks each view up by id in
 * `source`, and `unbind` sets the fields back to null.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class PharmacyAdviceDetailFragment$$ViewBinder<T extends PharmacyAdviceDetailFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so the quoted field description is what the finder reports when
        // the id is absent from `source`.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'"), R.id.swipe, "field 'swipeRefreshLayout'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        // No cast is applied here because the `noItemView` field is declared as a plain `View`.
        target.noItemView = (View) finder.findRequiredView(source, R.id.no_item_found, "field 'noItemView'");
    }

    /**
     * Nulling the fields stops the fragment from holding on to the bound views after unbinding.
     */
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.listView = null;
        target.noItemView = null;
    }
}
