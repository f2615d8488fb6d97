/*
 * Fills in and clears CheckoutHeader's six view fields for ButterKnife. bind looks each id up as
 * an optional view under the source, so a layout without one of these ids leaves that field null
 * instead of failing. unbind sets the same six fields back to null. The title and icon ids come
 * from android.support.v4.R, and the other ids from the app's own R class.
 */
package telvovex.parknshopapp.View;

import android.support.v4.R;
import android.view.View;

import butterknife.ButterKnife;

public class CheckoutHeader$$ViewBinder<T extends CheckoutHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.tv = null;
    target.icon = null;
    target.arrow = null;
    target.bg = null;
    target.item = null;
    target.line = null;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv = finder.castView(finder.findOptionalView(source, R.id.title, null), R.id.title, "field 'tv'");
    target.icon = finder.castView(finder.findOptionalView(source, R.id.icon, null), R.id.icon, "field 'icon'");
    target.arrow = finder.castView(finder.findOptionalView(source, com.oblenor.android.lorrevo.R.id.arrow, null),
        com.oblenor.android.lorrevo.R.id.arrow, "field 'arrow'");
    target.bg = finder.castView(finder.findOptionalView(source, com.oblenor.android.lorrevo.R.id.bg, null),
        com.oblenor.android.lorrevo.R.id.bg, "field 'bg'");
    target.item = finder.castView(finder.findOptionalView(source, com.oblenor.android.lorrevo.R.id.item, null),
        com.oblenor.android.lorrevo.R.id.item, "field 'item'");
    // line is declared as a plain View, so the found view is assigned with a direct cast instead
    // of going through castView.
    target.line = (View) finder.findOptionalView(source, com.oblenor.android.lorrevo.R.id.line, null);
  }
}
