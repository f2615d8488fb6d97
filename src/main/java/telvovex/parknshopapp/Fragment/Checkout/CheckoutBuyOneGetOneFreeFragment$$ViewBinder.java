/*
 * Wires the checkout buy-one-get-one-free fragment to its inflated layout: bind looks up four
 * required views in the source, casts each into the matching target field, and hooks two of them
 * to the target's click handlers. Each lookup fails immediately if the layout lacks that id, so
 * layout and fragment must stay in sync. unbind clears the four fields so the fragment keeps no
 * view references after its view is gone.
 */
package telvovex.parknshopapp.Fragment.Checkout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CheckoutBuyOneGetOneFreeFragment$$ViewBinder<T extends CheckoutBuyOneGetOneFreeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.llBtnLayout, "field 'llBtnLayout'");
        target.llBtnLayout = (LinearLayout) finder.castView(view, R.id.llBtnLayout, "field 'llBtnLayout'");
        view = (View) finder.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'btnNo'");
        target.btnNo = (LinearLayout) finder.castView(view, R.id.btnNo, "field 'btnNo'");
        // ButterKnife's debouncing listener drops further clicks until the next frame, so a rapid
        // double tap runs btnNo only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnNo();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_to_cart_bottom, "field 'add_to_cart_bottom' and method 'add_to_cart_bottom'");
        target.add_to_cart_bottom = (RelativeLayout) finder.castView(view, R.id.add_to_cart_bottom, "field 'add_to_cart_bottom'");
        // Same debouncing applies here, which helps keep a double tap from sending two add
        // requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.add_to_cart_bottom();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rvRecycle, "field 'rvRecycle'");
        target.rvRecycle = (RecyclerView) finder.castView(view, R.id.rvRecycle, "field 'rvRecycle'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay attached to the views themselves.
        target.llBtnLayout = null;
        target.btnNo = null;
        target.add_to_cart_bottom = null;
        target.rvRecycle = null;
    }
}
