/*
 * Binds the pager, tab strip, calculate container and calculate button from the given source onto
 * CalorieCategoryFragment, and routes clicks on the button to its btnCalculate method; unbind
 * clears all four view fields.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CalorieCategoryFragment$$ViewBinder<T extends CalorieCategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"),
        R.id.viewpager, "field 'viewPager'");
    target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"),
        R.id.tab_layout, "field 'tabLayout'");
    target.rlBtnCalculate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlBtnCalculate, "field 'rlBtnCalculate'"),
        R.id.rlBtnCalculate, "field 'rlBtnCalculate'");
    // A single lookup serves both the field and the click handler, so the button is found once and
    // that same view gets the listener.
    View view = (View) finder.findRequiredView(source, R.id.btnCalculate, "field 'btnCalculate' and method 'btnCalculate'");
    target.btnCalculate = (Button) finder.castView(view, R.id.btnCalculate, "field 'btnCalculate'");
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap calls btnCalculate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCalculate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.rlBtnCalculate = null;
    target.btnCalculate = null;
  }
}
