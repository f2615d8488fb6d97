/*
 * Connects HistoryMainFragment's list and empty-view fields to the views with those ids, and sets
 * them back to null on unbind. findRequiredView fails at bind time when an id is absent from the
 * layout, naming the field in its message.
 */
package telvovex.parknshopapp.Fragment.Home.Search;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class HistoryMainFragment$$ViewBinder<T extends HistoryMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.lvHistory, "field 'historyList'");
        // castView checks that the found view is a ListView.
        target.historyList = (ListView) finder.castView(view, R.id.lvHistory, "field 'historyList'");
        target.noItemView = finder.findRequiredView(source, R.id.no_item_found, "field 'noItemView'");
    }

    @Override
    public void unbind(T target) {
        target.historyList = null;
        target.noItemView = null;
    }
}
