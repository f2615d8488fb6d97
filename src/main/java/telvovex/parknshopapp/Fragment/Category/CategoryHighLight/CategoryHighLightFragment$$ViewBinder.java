/*
 * Binds the fragment's list, progress view, empty-state view and swipe layout by resource id, and
 * clears all four again in unbind.
 */
package telvovex.parknshopapp.Fragment.Category.CategoryHighLight;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CategoryHighLightFragment$$ViewBinder<T extends CategoryHighLightFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source)
	{
		// findRequiredView fails if the id is absent. castView then checks the type, and the field
		// description is used in the error message if either step fails.
		target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
		target.progressView = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressView'");
		target.noItemFound = (View) finder.findRequiredView(source, R.id.no_item_found, "field 'noItemFound'");
		target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'"), R.id.swipe, "field 'swipeRefreshLayout'");
	}

	@Override
	public void unbind(final T target)
	{
		target.listView = null;
		target.progressView = null;
		target.noItemFound = null;
		target.swipeRefreshLayout = null;
	}
}
