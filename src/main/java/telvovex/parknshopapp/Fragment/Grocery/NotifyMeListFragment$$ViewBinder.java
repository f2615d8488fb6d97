/*
 * Binds the notify-me list fragment's views and click handlers, after the parent binder has run,
 * and clears those view fields on unbind. Each lookup is required, so a layout without one of
 * these ids fails during bind. The two buttons send clicks through a debouncing listener to the
 * fragment's cancel and add-all methods.
 */
package telvovex.parknshopapp.Fragment.Grocery;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Home.Search.HistoryMainFragment$$ViewBinder;

public class NotifyMeListFragment$$ViewBinder<T extends NotifyMeListFragment> extends HistoryMainFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the fields the history screen declares are set before
        // these.
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.lvHistory, "field 'lvHistory'");
        target.lvHistory = (android.widget.ListView) finder.castView(view, R.id.lvHistory, "field 'lvHistory'");
        view = (View) finder.findRequiredView(source, R.id.no_item_found, "field 'noItemViewFound'");
        target.noItemViewFound = view;
        view = (View) finder.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
        target.disabledView = view;
        view = (View) finder.findRequiredView(source, R.id.notify_me_button, "field 'notifyMeButton'");
        target.notifyMeButton = view;
        // The cancel and add-all buttons only get a listener and are not stored on the target, so
        // unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onCacnel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onCacnel(

                );
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_all_to_cart, "method 'addAllToCart'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.addAllToCart(

                );
            }
        });
    }

    /**
     * Parent fields are cleared first, then the four view fields bound above; the click listeners
     * stay attached to the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.lvHistory = null;
        target.noItemViewFound = null;
        target.disabledView = null;
        target.notifyMeButton = null;
    }
}
