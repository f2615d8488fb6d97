/*
 * Binds the Start button from the given source onto HealthAndBeautyMainFragment and sends its
 * clicks, debounced, to btnStart; unbind clears the field.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneButton;

public class HealthAndBeautyMainFragment$$ViewBinder<T extends HealthAndBeautyMainFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single lookup gives both the field value and the view that receives the click listener.
    View view = (View) finder.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'btnStart'");
    target.btnStart = (MemberZoneButton) finder.castView(view, R.id.btnStart, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnStart();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnStart = null;
  }
}
