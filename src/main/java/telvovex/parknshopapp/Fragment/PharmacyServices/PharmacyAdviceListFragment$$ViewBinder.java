/*
 * Connects the list view and the swipe-refresh layout of `PharmacyAdviceListFragment` to its
 * fields by id, casting each to its field type. `unbind` nulls both fields again. Both lookups are
 * required, and each carries the field description the finder reports when the id is missing.
 */
package telvovex.parknshopapp.Fragment.PharmacyServices;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class PharmacyAdviceListFragment$$ViewBinder<T extends PharmacyAdviceListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'"), R.id.swipe, "field 'swipeRefreshLayout'");
    }

    /**
     * Clearing both fields lets the fragment drop its references to the bound views.
     */
    public void unbind(T target) {
        target.listView = null;
        target.swipeRefreshLayout = null;
    }
}
