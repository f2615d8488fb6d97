/*
 * Fills the tips list fragment's list view and sort button from an inflated view, failing with the
 * field name if either id is missing; unbind nulls both.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class HealthBeautyTipsItemFragment$$ViewBinder<T extends HealthBeautyTipsItemFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.list = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.list, "field \'list\'"), R.id.list, "field \'list\'");
        target.btnSort = (FloatingActionButton)finder.castView((View)finder.findRequiredView(source, R.id.btnSort, "field \'btnSort\'"), R.id.btnSort, "field \'btnSort\'");
    }

    /**
     * Clears both views so the fragment holds no stale view references.
     */
    public void unbind(T target) {
        target.list = null;
        target.btnSort = null;
    }
}
