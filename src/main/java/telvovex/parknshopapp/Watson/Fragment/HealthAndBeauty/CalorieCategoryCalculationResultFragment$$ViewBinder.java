/*
 * Looks up the required rvActivity view in the given source, casts it to RecyclerView and stores
 * it on the fragment; unbind sets that field back to null so the fragment keeps no view.
 */
package telvovex.parknshopapp.Watson.Fragment.HealthAndBeauty;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class CalorieCategoryCalculationResultFragment$$ViewBinder<T extends CalorieCategoryCalculationResultFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvActivity = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvActivity, "field 'rvActivity'"),
        R.id.rvActivity, "field 'rvActivity'");
  }

  @Override public void unbind(T target) {
    target.rvActivity = null;
  }
}
